package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity;

/**
 * Placeholder (area E) for the ViewClickListener.kt switchboard until it comes in whole: only its
 * kinds 2/3 (fun tools: back), 5 (close a SettingsInputDialog) and 6 (Home's Settings button).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((androidx.fragment.app.Fragment) target).requireActivity().onBackPressed();
        } else if (kind == 3) {
            ((com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity) target).onBackPressed();
        } else if (kind == 5) {
            ((SettingsInputDialog) target).dismiss();
        } else if (kind == 6) {
            AGMG_HomeActivity activity = (AGMG_HomeActivity) target;
            activity.startActivity(new Intent(activity, AGMG_SettingsActivity.class));
        }
    }
}
