/*
 * Maps one popup button's code to an action on a message attachment. code / 3 picks the attachment
 * kind, which fixes the folder prefix, extension, MIME type and a trailing type number. code % 3
 * picks which of the popup's three actions to run. ContactRepository.runPopupAction gets the
 * holder and popup and does the work.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Delete / Share / Forward of the attachment popups that MessageLongClickListener and
 * MessageLongClickListener2 bind with codes 0 to 29 (three per popup, one attachment kind each).
 */
public final class MediaActionClickListener implements View.OnClickListener {
    /**
     * Both the kind and the action index are derived from this one number.
     */
    public final int code;
    public final ContactRepository target;
    public final RecyclerView.ViewHolder holder;
    public final PopupWindow popup;

    public MediaActionClickListener(ContactRepository target, RecyclerView.ViewHolder holder, PopupWindow popup, int code) {
        this.code = code;
        this.target = target;
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Delete, Share and Forward of one popup come as three codes in a row.
        switch (code / 3) {
            // E.g. code 13: 13 / 3 = 4 selects the second audio entry with number 5, and 13 % 3 =
            // 1 passes action index 1.
            case 0: // xls
                // The last argument is passed to runPopupAction unchanged. Entries of one media
                // kind share folder, extension and MIME type and differ only there, e.g. the two
                // video cases with 24 and 28.
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".xls", "application/vnd.ms-excel", 18);
                return;
            case 1: // audio
                target.runPopupAction(holder, popup, code % 3, Constants.audioDir + "/a_", ".3gp", "audio/*", 3);
                return;
            case 2: // text
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".text", "text/*", 10);
                return;
            case 3: // video
                // The path prefix gets the message id and the extension appended later, as in
                // MessageHelper.buildPath, giving names like v_ followed by the id and ".mp4".
                target.runPopupAction(holder, popup, code % 3, Constants.videoDir + "/v_", ".mp4", "video/*", 24);
                return;
            case 4: // audio
                target.runPopupAction(holder, popup, code % 3, Constants.audioDir + "/a_", ".3gp", "audio/*", 5);
                return;
            case 5: // image
                target.runPopupAction(holder, popup, code % 3, Constants.imageDir + "/p_", ".png", "image/*", 27);
                return;
            case 6: // video
                target.runPopupAction(holder, popup, code % 3, Constants.videoDir + "/v_", ".mp4", "video/*", 28);
                return;
            case 7: // text
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".text", "text/*", 16);
                return;
            case 8: // text
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".text", "text/*", 17);
                return;
            case 9: // xls
                target.runPopupAction(holder, popup, code % 3, Constants.documentDir + "/o_", ".xls", "application/vnd.ms-excel", 18);
                return;
            default:
                // A code of 30 or higher, or -3 or lower, only closes the popup and runs no
                // action; the valid cases leave closing to runPopupAction.
                popup.dismiss();
        }
    }
}
