/*
 * Carries a conversation, the message just sent and a kind from the thread that sent it to
 * MessageComposeFragment.runSendOnUi. run passes the three fields on unchanged.
 */
package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

/** Runs on the send thread: hands the conversation and the sent message to the UI thread (runSendOnUi). */
public final class MediaSaveTask implements Runnable {
    public final MessageComposeFragment owner;
    public final AGMG_MessageModel model;
    public final AGMG_TextSMSModel message;
    public final int kind;

    public MediaSaveTask(MessageComposeFragment owner, AGMG_MessageModel model, AGMG_TextSMSModel message, int kind) {
        this.owner = owner;
        this.model = model;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Does nothing of its own: runSendOnUi is called on whatever thread runs this task, with
        // kind first in its argument order.
        owner.runSendOnUi(kind, model, message);
    }
}
