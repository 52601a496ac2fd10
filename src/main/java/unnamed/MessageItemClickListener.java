/*
 * Handles a tap on one of two actions in a per-message dialog, chosen by mode. Mode 0 toggles the
 * message's alert flag; any other mode takes the conversation out of the list. Both paths read the
 * message through the holder's current adapter position and do nothing when that position is -1.
 * The dialog is dismissed at the end either way. Removal keeps the adapter list, the main
 * activity's cache, the empty-state views and the widget in step with the stored data.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentUris;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

public final class MessageItemClickListener implements View.OnClickListener {

    public final MessagesAdapter adapter;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final MessageActionHost viewHolder;
    public final Dialog dialog;
    /**
     * 0 selects the alert toggle; every other value selects removal.
     */
    public final int mode;

    public MessageItemClickListener(MessagesAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
                                    MessageActionHost viewHolder, Dialog dialog, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                MessagesAdapter a = adapter;
                androidx.recyclerview.widget.RecyclerView.ViewHolder h = holder;
                MessageActionHost vh = viewHolder;
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound to an
                // item, so no data is touched.
                if (h.getAdapterPosition() != -1) {
                    // The label, the stored conversation alert and the in-memory model are updated
                    // together. A value of 1 becomes 0, and any other value becomes 1.
                    if (a.messages.get(h.getAdapterPosition()).getAlert() == 1) {
                        vh.binding.alertText.setText(a.activity.getString(R.string.hide_alert));
                        a.contextHelper.updateConversationAlert(0,
                                a.messages.get(h.getAdapterPosition()).getId());
                        a.messages.get(h.getAdapterPosition()).setAlert(0);
                    } else {
                        vh.binding.alertText.setText(a.activity.getString(R.string.unhide_alert));
                        a.contextHelper.updateConversationAlert(1,
                                a.messages.get(h.getAdapterPosition()).getId());
                        a.messages.get(h.getAdapterPosition()).setAlert(1);
                    }
                }
                dialog.dismiss();
                break;
            }
            default: {
                MessagesAdapter a = adapter;
                androidx.recyclerview.widget.RecyclerView.ViewHolder h = holder;
                MessageActionHost vh = viewHolder;
                if (h.getAdapterPosition() != -1) {
                    // A pin value of 2 takes the full deletion path, removing the conversation
                    // from local storage and from the system provider. Any other value keeps the
                    // data and calls updateConversation with 2 plus the message's read flag, sort
                    // time, id and body.
                    if (a.messages.get(h.getAdapterPosition()).getPin() == 2) {
                        Toast.makeText(a.activity,
                                a.activity.getString(R.string.delete) + " " +
                                        a.messages.get(h.getAdapterPosition()).getAddress()
                                        + " Conversation",
                                Toast.LENGTH_SHORT).show();
                        Uri uri = ContentUris.withAppendedId(
                                Uri.parse("content://mms-sms/conversations"),
                                a.messages.get(h.getAdapterPosition()).getThreadId());
                        String phone = a.messages.get(h.getAdapterPosition()).getId();
                        a.contextHelper.deleteConversation(phone);
                        // A provider failure is only logged, so the list, cache and widget are
                        // still updated afterwards.
                        try {
                            a.activity.getContentResolver().delete(uri, null, null);
                        } catch (Exception e) {
                            LogUtils.logException(e, new StringBuilder("onBindViewHolder: "),
                                    "AGMG_MessagesAdapter");
                        }
                        // The model is captured before removal so that the same object can then be
                        // dropped from the shared cache.
                        AGMG_MessageModel removed = a.messages.get(h.getAdapterPosition());
                        a.messages.remove(h.getAdapterPosition());
                        a.notifyItemRemoved(h.getAdapterPosition());
                        AGMG_MainActivity.cache.messages.remove(removed);
                        // The empty view replaces the list only when neither regular nor pinned
                        // conversations remain.
                        if (a.messages.isEmpty() && a.pinList.isEmpty()) {
                            a.activity.binding.emptyView.setVisibility(View.VISIBLE);
                            a.activity.binding.conversationList.setVisibility(View.GONE);
                        }
                        AGMG_MessageWidgetService.requestWidgetUpdate(a.activity);
                        vh.binding.swipeLayout.reset();
                        // Rebinds rows starting after the first; with 5 messages left this becomes
                        // notifyItemRangeChanged(1, 4).
                        a.notifyItemRangeChanged(1, a.messages.size() - 1);
                    } else {
                        String id = a.messages.get(h.getAdapterPosition()).getId();
                        String phone = a.messages.get(h.getAdapterPosition()).getBody();
                        long ts = a.messages.get(h.getAdapterPosition()).getSorted();
                        int read = a.messages.get(h.getAdapterPosition()).getRead();
                        a.contextHelper.updateConversation(2, read, ts, id, phone);
                        AGMG_MessageModel removed = a.messages.get(h.getAdapterPosition());
                        a.messages.remove(h.getAdapterPosition());
                        a.notifyItemRemoved(h.getAdapterPosition());
                        AGMG_MainActivity.cache.messages.remove(removed);
                        if (a.messages.isEmpty() && a.pinList.isEmpty()) {
                            a.activity.binding.emptyView.setVisibility(View.VISIBLE);
                            a.activity.binding.conversationList.setVisibility(View.GONE);
                        }
                        AGMG_MessageWidgetService.requestWidgetUpdate(a.activity);
                    }
                    // The rebind range starts at 0 when there are no pinned rows and at 1
                    // otherwise. With 4 messages left and no pins, this becomes
                    // notifyItemRangeChanged(0, 3).
                    if (a.pinList.isEmpty()) {
                        a.notifyItemRangeChanged(0, a.messages.size() - 1);
                    } else {
                        a.notifyItemRangeChanged(1, a.messages.size() - 1);
                    }
                    vh.binding.swipeLayout.reset();
                }
                // Runs whether or not the position was valid, so the dialog never stays open after
                // a tap.
                dialog.dismiss();
                break;
            }
        }
    }
}
