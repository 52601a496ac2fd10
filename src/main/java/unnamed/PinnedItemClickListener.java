/*
 * Both kinds first read the row's current position again and skip positions that are stale or out
 * of range. The row path depends on AGMG_MainActivity's static selection state and on the READ_SMS
 * permission. Opening a thread and asking for permissions both use request code 100 on
 * adapter.context, which must be an Activity. The unpin path changes only storage and the model,
 * and leaves the list update to the inbox's pin listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.util.ArrayList;

/**
 * A pinned-strip row (ChatAdapter mode 1). Kind 0, the row: in selection mode (type 0) toggles the
 * thread in the selection, else opens it as an inbox row does. Kind 1, the unpin button: stores
 * pin 0 and tells the inbox, as the conversation screen's unpin does.
 */
public final class PinnedItemClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final ImageViewHolder holder;
    public final int kind;

    public PinnedItemClickListener(ChatAdapter adapter, ImageViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        ArrayList<AGMG_MessageModel> items = (ArrayList<AGMG_MessageModel>) adapter.items;
        if (position == -1 || items.size() <= position) return;
        AGMG_MessageModel model = items.get(position);
        if (kind == 0) {
            if (AGMG_MainActivity.selectionMode) {
                // Other selection types ignore taps on the pinned strip.
                if (AGMG_MainActivity.selectionType == 0) {
                    // remove returns false when the model was not selected, so the same tap adds
                    // it. One line toggles membership, matched by the model's equals.
                    if (!AGMG_MainActivity.selectedItems.remove(model)) AGMG_MainActivity.selectedItems.add(model);
                    adapter.notifyItemChanged(position);
                    // Only a context that is an AGMG_MainActivity is told of the change; the row
                    // is redrawn either way.
                    if (adapter.context instanceof AGMG_MainActivity) ((AGMG_MainActivity) adapter.context).onSelectionChanged();
                }
            } else if (ContextCompat.checkSelfPermission(adapter.context, "android.permission.READ_SMS") == 0) {
                // An address-book contact the search found has no thread yet: its number gives it one.
                if (model.getThreadId() == null) model.setThreadId(ThreadIdResolver.resolve(adapter.context, model.getName()));
                // The whole model goes under "data", and the result comes back to adapter.context
                // with code 100.
                adapter.context.startActivityForResult(new Intent(adapter.context, AGMG_TextMessageActivity.class).putExtra("data", model), 100);
                adapter.context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                PermissionHelper.requestPermissions(adapter.context, new String[]{"android.permission.SEND_SMS",
                        "android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS"}, 100);
            }
        } else {
            new TextMessageDatabase(adapter.context).updateConversationPin(0, model.getId());
            model.setPin(0);
            // The adapter is not notified here, so with no pin listener set nothing redraws the
            // row.
            if (AGMG_MainActivity.pinListener != null) AGMG_MainActivity.pinListener.onPinChanged(1, model);
        }
    }
}
