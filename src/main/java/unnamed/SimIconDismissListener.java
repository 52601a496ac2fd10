/*
 * When a dialog closes, sets the SIM icon on the message screen to match the SIM slot saved in
 * preferences.
 */
package unnamed;

import android.content.DialogInterface;
import android.telephony.SubscriptionInfo;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class SimIconDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Compared with the saved slot before sim2, so if both report the same slot index the sim1
     * icon is shown.
     */
    public final SubscriptionInfo sim1;
    public final SubscriptionInfo sim2;

    public SimIconDismissListener(SubscriptionInfo subscriptionInfo, SubscriptionInfo subscriptionInfo2) {
        this.sim1 = subscriptionInfo;
        this.sim2 = subscriptionInfo2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ArrayList arrayList = AGMG_TextMessageActivity.selectedList;
        String simSlot = AGMG_SplashActivity.preferenceManager.getSimSlot();
        // Throws NullPointerException if no slot string is stored; an empty string shows the
        // no-SIM icon instead.
        Objects.requireNonNull(simSlot);
        if (simSlot.isEmpty()) {
            AGMG_TextMessageActivity.binding.simIcon.setImageResource(R.drawable.iv_no_sim_selected);
        } else if (AGMG_SplashActivity.preferenceManager.getSimSlot().equals(String.valueOf(this.sim1.getSimSlotIndex()))) {
            AGMG_TextMessageActivity.binding.simIcon.setImageResource(R.drawable.iv_sim1_selected);
        } else if (AGMG_SplashActivity.preferenceManager.getSimSlot().equals(String.valueOf(this.sim2.getSimSlotIndex()))) {
            AGMG_TextMessageActivity.binding.simIcon.setImageResource(R.drawable.iv_sim2_selected);
        }
    }
}
