/*
 * Turns one numeric code into a popup action on a ContactRepository. code / 3 picks the attachment
 * kind, which fixes the directory, file prefix, extension, MIME type and final numeric argument.
 * code % 3 picks which of the popup's three actions runs. Each handled branch returns after
 * delegating to runPopupAction, and codes of 30 and above fall to the default, which only closes
 * the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Delete / Share / Forward of the document, image and audio popups that MessageLongClickListener
 * and MessageLongClickListener2 bind with codes 0 to 29 (three per popup, one attachment kind each).
 */
public final class DocActionClickListener implements View.OnClickListener {
    public final int code;
    public final ContactRepository target;
    public final RecyclerView.ViewHolder holder;
    public final PopupWindow popup;

    public DocActionClickListener(ContactRepository target, RecyclerView.ViewHolder holder, PopupWindow popup, int code) {
        this.code = code;
        this.target = target;
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Delete, Share and Forward of one popup come as three codes in a row.
        switch (code / 3) {
            case 0: // doc
                // Document kinds all use documentDir with the o_ prefix; several branches differ
                // only in the final argument passed on.
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".doc", "application/msword", 0);
                return;
            case 1: // pdf
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".pdf", "application/pdf", 26);
                return;
            case 2: // doc
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".doc", "application/msword", 11);
                return;
            case 3: // image
                // Only images go under imageDir, with the p_ prefix and a wildcard image MIME
                // type. Audio below uses audioDir, a_ and .3gp.
                target.runPopupAction(holder, popup, code % 3, Constants.imageDir + "/p_", ".png", "image/*", 9);
                return;
            case 4: // ppt
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".ppt", "application/vnd.ms-powerpoint", 20);
                return;
            case 5: // ppt
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".ppt", "application/vnd.ms-powerpoint", 1);
                return;
            case 6: // text
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".text", "text/*", 23);
                return;
            case 7: // doc
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".doc", "application/msword", 25);
                return;
            case 8: // doc
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".doc", "application/msword", 11);
                return;
            case 9: // audio
                target.runPopupAction(holder, popup, code % 3, Constants.audioDir + "/a_", ".3gp", "audio/*", 7);
                return;
            default:
                popup.dismiss();
        }
    }
}
