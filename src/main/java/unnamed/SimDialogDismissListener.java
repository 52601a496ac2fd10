/*
 * When its dialog is dismissed, sets the compose fragment's SIM indicator image from the stored
 * SIM slot preference. An empty value shows the no-SIM image. A value equal to either
 * subscription's slot index shows that SIM's image.
 */
package unnamed;

import android.content.DialogInterface;
import android.telephony.SubscriptionInfo;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

import java.util.Objects;

public final class SimDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MessageComposeFragment fragment;
    public final SubscriptionInfo sim1Info;
    public final SubscriptionInfo sim2Info;

    public SimDialogDismissListener(MessageComposeFragment messageComposeFragment, SubscriptionInfo subscriptionInfo, SubscriptionInfo subscriptionInfo2) {
        this.fragment = messageComposeFragment;
        this.sim1Info = subscriptionInfo;
        this.sim2Info = subscriptionInfo2;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MessageComposeFragment messageComposeFragment = this.fragment;
        messageComposeFragment.getClass();
        String s = AGMG_SplashActivity.preferenceManager.getSimSlot();
        Objects.requireNonNull(s);
        if (s.isEmpty()) {
            messageComposeFragment.binding.simIndicator.setImageResource(R.drawable.iv_no_sim_selected);
        } else if (AGMG_SplashActivity.preferenceManager.getSimSlot().equals(String.valueOf(this.sim1Info.getSimSlotIndex()))) {
            messageComposeFragment.binding.simIndicator.setImageResource(R.drawable.iv_sim1_selected);
        } else if (AGMG_SplashActivity.preferenceManager.getSimSlot().equals(String.valueOf(this.sim2Info.getSimSlotIndex()))) {
            messageComposeFragment.binding.simIndicator.setImageResource(R.drawable.iv_sim2_selected);
        }
    }
}
