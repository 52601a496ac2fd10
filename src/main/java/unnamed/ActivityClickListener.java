/*
 * One listener class serves both buttons, with the kind chosen at construction and checked on each
 * click.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

/**
 * Header buttons of the conversation: kind 0 dials the thread's address, kind 1 opens the more
 * overlay (the blur set up by DispatchRunnable kind 0 with the thread's actions, closed by
 * SwitchTouchListener kind 20).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final AGMG_TextMessageActivity activity;
    public final int kind;

    public ActivityClickListener(AGMG_TextMessageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Without a loaded message model the call button does nothing; otherwise the dialer
            // opens with the address filled in but not yet called.
            if (activity.messageModel != null) {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.messageModel.getAddress())));
            }
        } else {
            // Every kind other than 0 opens the menu.
            activity.showMoreMenu(true);
        }
    }
}
