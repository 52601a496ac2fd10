/*
 * Handles a tap on a conversation row. In selection mode it toggles that row's message in the
 * static selection list shared with the main activity; otherwise it opens the conversation once
 * SMS reading is allowed. The adapter, holder and position are captured at construction. Selection
 * uses the holder's live position, while opening uses the captured one.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.util.ArrayList;

public final class MessageSelectionTask extends TaskBase {

    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final int position;
    public final MessagesAdapter adapter;

    public MessageSelectionTask(
            int position,
            MessageActionHost ctx,
            MessagesAdapter adapter,
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder
    ) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void toggleSelection() {
        MessagesAdapter adapter = this.adapter;
        // While the adapter's keywordsLoaded flag is set, the tap is ignored in both modes.
        if (adapter.keywordsLoaded) return;

        boolean selectionMode = AGMG_MainActivity.selectionMode;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
        if (selectionMode) {
            // Toggling requires selectionLock to be 0 and a bound row. A message already selected
            // is removed and otherwise added, so two taps restore the earlier selection.
            if (AGMG_MainActivity.selectionLock == 0 && holder.getAdapterPosition() != -1) {
                // Here the position is checked for -1 as it is in the other branch below.
                AGMG_MessageModel message = (AGMG_MessageModel) adapter.messages.get(holder.getAdapterPosition());
                int lockValue = holder.getAdapterPosition();

                ArrayList selMessages = AGMG_MainActivity.selectedMessages;
                if (selMessages.contains(message)) {
                    selMessages.remove(message);
                } else {
                    selMessages.add(message);
                }

                adapter.notifyItemChanged(lockValue);
                // The row redraws first, and then the activity is told the selection changed.
                adapter.activity.onSelectionChanged();
            }
        } else if (holder.getAdapterPosition() != -1 && adapter.messages.size() > holder.getAdapterPosition()) {
            // With READ_SMS granted, opening is posted to the UI thread with the captured
            // position. Without it, four SMS and MMS permissions are requested with code 100 and
            // the tap does nothing more.
            if (ContextCompat.checkSelfPermission(adapter.activity, "android.permission.READ_SMS") == 0) {
                adapter.activity.runOnUiThread(new UiSendTextRunnable(this, holder, position, 1));
            } else {
                String[] permissions = {"android.permission.SEND_SMS", "android.permission.READ_SMS",
                        "android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS"};
                PermissionHelper.requestPermissions(adapter.activity, permissions, 100);
            }
        }
    }
}
