package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_PreviewData;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

/**
 * Row adapter of one conversation (log tag AGMG_SMSAdapter). Each row shows its day header
 * (chat_time) when date_show is set; type "1" (inbox) rows are received bubbles, every other box
 * (sent, outbox, failed, queued) is a sent bubble, and box "5" shows the not-sent mark.
 */
public final class ContactRepository extends RecyclerView.Adapter<ContactRepository.MessageHolder> {
    public static MediaPlayer mediaPlayer;
    public static boolean isLocked, isSelectionMode, selectionMode;

    public final Activity context, activity;
    public ArrayList items, messages;
    public final int mode;
    public final ArrayList mediaItems;
    public final AttachmentCallback attachmentCallback;

    public ContactRepository(Activity activity, ArrayList messages, int mode, ArrayList mediaItems, AttachmentCallback attachmentCallback) {
        this.context = this.activity = activity;
        this.items = this.messages = messages;
        this.mode = mode;
        this.mediaItems = mediaItems;
        this.attachmentCallback = attachmentCallback;
    }

    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView chatTime, receiveText, receiveTime, sendText, sendTime;
        public final View receiveLayout, sendLayout, errorSend;

        public MessageHolder(View view) {
            super(view);
            chatTime = view.findViewById(R.id.chat_time);
            receiveText = view.findViewById(R.id.recive_msg);
            receiveTime = view.findViewById(R.id.receive_time);
            sendText = view.findViewById(R.id.send_msg);
            sendTime = view.findViewById(R.id.send_time);
            errorSend = view.findViewById(R.id.error_send);
            receiveLayout = (View) receiveText.getParent().getParent();
            sendLayout = (View) sendText.getParent().getParent();
        }
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        AGMG_TextSMSModel model = (AGMG_TextSMSModel) messages.get(position);
        holder.chatTime.setText(model.getOri_date());
        holder.chatTime.setVisibility(model.isDate_show() ? View.VISIBLE : View.GONE);
        boolean received = "1".equals(model.getType());
        holder.receiveLayout.setVisibility(received ? View.VISIBLE : View.GONE);
        holder.sendLayout.setVisibility(received ? View.GONE : View.VISIBLE);
        TextView text = received ? holder.receiveText : holder.sendText;
        text.setText(model.getBody());
        (received ? holder.receiveTime : holder.sendTime).setText(model.getOri_date());
        holder.errorSend.setVisibility("5".equals(model.getType()) ? View.VISIBLE : View.GONE);
        SelectionHelper.updateSelection(holder, this);
        text.setOnClickListener(new MessageSelectClickListener(this, holder, 0));
        showLinkPreview(holder.itemView.findViewById(received ? R.id.link_preview_receive : R.id.link_preview_send), model.getBody());
    }

    // --- w5 link preview (J21): a message with a link shows the linked page's title under its bubble ---
    public static ApiRequestChain previewChain = new ApiRequestChain(new OkHttpClient(), Schedulers.io());

    public void showLinkPreview(TextView view, String body) {
        view.setVisibility(View.GONE);
        Matcher matcher = Patterns.WEB_URL.matcher(body == null ? "" : body);
        if (!matcher.find()) {
            return;
        }
        String url = matcher.group().startsWith("http") ? matcher.group() : "http://" + matcher.group();
        view.setTag(url);
        previewChain.observeValue(url).subscribe(entry -> context.runOnUiThread(() -> {
            AGMG_PreviewData data = (AGMG_PreviewData) ((Map.Entry) entry).getKey();
            if (url.equals(view.getTag()) && !TextUtils.isEmpty(data.getTitle())) {
                view.setText(data.getTitle());
                view.setVisibility(View.VISIBLE);
                PreviewHost host = new PreviewHost();
                host.owner = this;
                view.setOnClickListener(new ClickHandler2(16, host, data));
            }
        }), error -> Log.d("AGMG_SMSAdapter", "linkPreview: " + error));
    }

    /** Starts selection mode with this message selected. */
    public void selectMessage(AGMG_TextSMSModel model) {
        isSelectionMode = selectionMode = true;
        AGMG_TextMessageActivity.selectedList.add(model);
    }

    /** Ends selection mode and clears the selection. */
    public void clearSelection() {
        isSelectionMode = selectionMode = false;
        AGMG_TextMessageActivity.selectedList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
