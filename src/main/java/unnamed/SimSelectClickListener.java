/*
 * Handles a tap on one row of a two-SIM chooser: swaps the two check icons, saves the chosen SIM
 * and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.telephony.SubscriptionInfo;
import android.view.View;
import android.widget.ImageView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

/** A row of the SIM dialog: marks this SIM chosen, saves its slot and subscription, closes the dialog. */
public final class SimSelectClickListener implements View.OnClickListener {
    public final ImageView selected, other;
    public final SubscriptionInfo info;
    public final Dialog dialog;
    public final int kind;

    public SimSelectClickListener(ImageView selected, ImageView other, SubscriptionInfo info, Dialog dialog, int kind) {
        this.selected = selected;
        this.other = other;
        this.info = info;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        selected.setImageResource(R.drawable.iv_selected);
        other.setImageResource(R.drawable.iv_unselected);
        // Both values are stored as strings, so slot index 1 and subscription id 3 become "1" and
        // "3", and readers must parse them back.
        AGMG_SplashActivity.preferences.setSelectedSimSlot(String.valueOf(info.getSimSlotIndex()));
        AGMG_SplashActivity.preferences.setSelectedSubscriptionId(String.valueOf(info.getSubscriptionId()));
        // Dismissal comes last, so the choice is saved before the dialog closes.
        dialog.dismiss();
    }
}
