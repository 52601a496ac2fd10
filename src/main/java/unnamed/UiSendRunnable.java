/*
 * Appends a sent message to the open conversation screen's list and refreshes its adapter. It
 * reads the static AGMG_TextMessageActivity.instance at run time, so a screen closed after posting
 * is simply skipped; run reads only the message field.
 */
package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

/** On the UI thread: shows the message just sent in the open conversation screen, if one is open. */
public final class UiSendRunnable implements Runnable {
    public final MessageComposeFragment owner;
    public final AGMG_MessageModel conversation;
    public final AGMG_TextSMSModel message;
    public final int kind, mode;

    public UiSendRunnable(MessageComposeFragment owner, AGMG_MessageModel conversation, AGMG_TextSMSModel message, int kind, int mode) {
        this.owner = owner;
        this.conversation = conversation;
        this.message = message;
        this.kind = kind;
        this.mode = mode;
    }

    @Override
    public void run() {
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivity.instance;
        // A null message is skipped, so the list never gains a null row.
        if (activity != null && message != null) {
            activity.messages.add(message);
            // notifyDataSetChanged rebinds every row; without an adapter the list still grows.
            if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
        }
    }
}
