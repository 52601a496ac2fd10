/*
 * Runs when a popup window closes. It hides the text message screen's dim overlay, then sets the
 * host activity's status bar back to the new_dialog_top color. The overlay is reached through a
 * static binding field on the activity class, not through the host.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import androidx.core.content.ContextCompat;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final ContactRepository host;

    public PopupDismissListener(ContactRepository host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        ContactRepository h = host;
        AGMG_TextMessageActivity.binding.dimView.setVisibility(View.GONE);
        Activity act = h.activity;
        Window window = act.getWindow();
        // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(act, R.color.new_dialog_top));
    }
}
