/*
 * Each option first closes the dialog and reads the row's current position again. It then changes
 * the thread's stored state through TextMessageDatabase and the row's model, updates this adapter,
 * and finally asks AGMG_MainActivity, when an instance exists, to refresh around the changed
 * model.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.util.ArrayList;

/**
 * The long-press dialog of a pinned conversation (MessageLongClickListener2): kind 0 unpins it (or
 * restores an archived one, pin 2) to the list, 1 hides or shows its alerts, 2 deletes the thread
 * from the provider and the app's table. The inbox then reads its lists again.
 */
public final class PinMenuClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Dialog dialog;
    public final int kind;

    public PinMenuClickListener(ChatAdapter adapter, RecyclerView.ViewHolder holder, Dialog dialog, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ArrayList items = (ArrayList) adapter.items;
        int position = holder.getAdapterPosition();
        // A row already removed (-1) or a position past the list's end ends the click with nothing
        // changed, though the dialog is already closed.
        if (position == -1 || items.size() <= position) return;
        AGMG_MessageModel model = (AGMG_MessageModel) items.get(position);
        TextMessageDatabase database = new TextMessageDatabase(adapter.context);
        if (kind == 0) {
            database.updateConversationPin(0, model.getId());
            model.setPin(0);
        } else if (kind == 1) {
            // Toggles the alert: 0 becomes 1, and any other value becomes 0.
            int alert = model.getAlert() == 0 ? 1 : 0;
            database.updateConversationAlert(alert, model.getId());
            model.setAlert(alert);
        } else {
            // Any kind other than 0 and 1 deletes. The system thread goes first, by thread id,
            // then the app's own row, by model id.
            adapter.context.getContentResolver().delete(Uri.parse("content://mms-sms/conversations/" + model.getThreadId()), null, null);
            database.deleteConversation(model.getId());
        }
        // Only the alert toggle keeps the row in this pinned list; unpinning and deleting both
        // take it out.
        if (kind == 1) {
            adapter.notifyItemChanged(position);
        } else {
            items.remove(position);
            adapter.notifyItemRemoved(position);
        }
        if (AGMG_MainActivity.instance != null) {
            AGMG_MainActivity.instance.refreshConversation(model);
        }
    }
}
