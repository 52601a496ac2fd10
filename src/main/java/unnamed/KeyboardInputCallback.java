/*
 * Copies content that the soft keyboard commits into the app's cache through
 * MessageComposeFragment.copyToCache, then passes the returned copy to the activity's sendPicture.
 * The copy is made on the thread the keyboard calls back on, before sending starts, and the
 * activity is fixed at construction.
 */
package unnamed;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

/**
 * The conversation screen's message field's keyboard-content listener (kind 4, set by
 * DispatchRunnable kind 0): an image the keyboard commits goes out to the thread as a picked
 * picture does.
 */
public final class KeyboardInputCallback implements DropListener {
    public final AGMG_TextMessageActivity activity;
    public final int kind;

    public KeyboardInputCallback(AGMG_TextMessageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCommitContent(InputContentInfoCompat info) {
        activity.sendPicture(MessageComposeFragment.copyToCache(activity, info.getContentUri()));
    }
}
