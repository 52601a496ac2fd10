/*
 * Handles clicks by the kind given at construction. Kinds 4 and 5 close the open contact or group
 * sheet through the static listener each fragment class holds. Kinds 2 and 3 close the contact
 * sheet and then put the keyboard on the conversation's message input. Other kinds, including 6
 * and 7, do nothing on click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

/** Takes clicks on a bar (kinds 6 header, 7 footer) so they do not fall through to the list below; kinds 2-5 are the info sheets' buttons. */
public final class ConsumingClickListener implements View.OnClickListener {
    public final int kind;

    public ConsumingClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Info sheets: kind 4 is the contact sheet's done button, which closes the sheet
        if (kind == 4 && BaseBottomSheetFragment.dialogListener != null) {
            // Each branch checks its static listener for null first, so a click with no open sheet
            // does nothing.
            BaseBottomSheetFragment.dialogListener.dismiss();
        }
        // and kind 5 the group sheet's
        if (kind == 5 && BaseGroupFragment.pendingListener != null) {
            BaseGroupFragment.pendingListener.dismiss();
        }
        // kinds 2 and 3, the contact page's "Message" and "Send message": the sheet closes onto the
        // conversation, whose input takes the keyboard
        if ((kind == 2 || kind == 3) && BaseBottomSheetFragment.dialogListener != null) {
            // Kinds 2 and 3 act only while a contact sheet is open; with dialogListener null
            // nothing happens, not even the focus change.
            BaseBottomSheetFragment.dialogListener.dismiss();
            // Focus comes first because showSoftInput opens the keyboard only for the view that
            // has focus; this needs AGMG_TextMessageActivity.binding to be set.
            AGMG_TextMessageActivity.binding.messageInput.requestFocus();
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(AGMG_TextMessageActivity.binding.messageInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
