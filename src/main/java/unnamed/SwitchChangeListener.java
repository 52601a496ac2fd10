/*
 * Sends switch toggles by kind: kind 0 writes the alert flag to the database, the model and the
 * main screen; any other kind goes to a new PinToggleListener2.
 */
package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

/**
 * The contact info sheet's switches (MessagePagerAdapter page 0). Kind 0, hide alerts: stores the
 * thread's alert flag (1 hidden, 0 shown), the flag the sheet reads back, the inbox rows label and
 * AGMG_NotificationService honours. Kind 2, block: PinToggleListener2's block branch.
 */
public final class SwitchChangeListener implements ConversationActionListener {
    public final MessagePagerAdapter holder;
    public final int kind;

    public SwitchChangeListener(MessagePagerAdapter holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onToggled(boolean checked) {
        if (kind != 0) {
            new PinToggleListener2(holder, kind).onToggled(checked);
            return;
        }
        AGMG_MessageModel message = holder.message;
        // The database is written first, then the in-memory model, then the main list; checked
        // gives 1, unchecked 0.
        holder.blockDb.updateConversationAlert(checked ? 1 : 0, message.getId());
        message.setAlert(checked ? 1 : 0);
        // instance is null when the main screen is not alive, and the list update is then skipped.
        if (AGMG_MainActivity.instance != null) {
            AGMG_MainActivity.instance.updateAlertState(checked ? 1 : 0, message);
        }
    }
}
