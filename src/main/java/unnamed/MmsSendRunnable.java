/*
 * Runnable that calls its fragment's runSendOnUi with 1, the held message model and null.
 */
package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

public final class MmsSendRunnable implements Runnable {
    public final int action;
    public final MessageComposeFragment owner;
    public final AGMG_MessageModel model;

    public MmsSendRunnable(MessageComposeFragment messageComposeFragment, AGMG_MessageModel aGMG_MessageModel, int i) {
        this.action = i;
        this.owner = messageComposeFragment;
        this.model = aGMG_MessageModel;
    }

    @Override
    public final void run() {
        // Every action value takes this one branch.
        switch (this.action) {
            default:
                this.owner.runSendOnUi(1, this.model, null);
                return;
        }
    }
}
