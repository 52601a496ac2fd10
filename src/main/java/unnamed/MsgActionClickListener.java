/*
 * Turns one popup code into a call on the ContactRepository. Each block of consecutive codes picks
 * either a file kind (directory prefix, extension, MIME type) or a text action. The code minus the
 * block's first code becomes the action index. The holder and popup are forwarded untouched, and
 * the final number differs per block and is passed through as is.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Actions of the text-bubble popups (Delete, Share, Copy, Forward) and of some attachment popups
 * (Delete, Share, Forward) that MessageLongClickListener and MessageLongClickListener2 bind with codes 0 to 29.
 */
public final class MsgActionClickListener implements View.OnClickListener {
    public final int code;
    public final ContactRepository target;
    public final RecyclerView.ViewHolder holder;
    public final PopupWindow popup;

    public MsgActionClickListener(ContactRepository target, RecyclerView.ViewHolder holder, PopupWindow popup, int code) {
        this.code = code;
        this.target = target;
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Attachment popups take three codes (Delete, Share, Forward), text bubbles four (Delete,
        // Share, Copy, Forward; the received bubble's Forward is ActionClickListener 0).
        switch (code) {
            case 0: case 1: case 2: // image
                // The image block starts at zero, so the code itself is the index.
                target.runPopupAction(holder, popup, code, Constants.imageDir + "/p_", ".png", "image/*", 9);
                return;
            case 3: case 4: case 5: // xls
                // Code 4 gives index 1, the second of the block's three actions.
                target.runPopupAction(holder, popup, code - 3, Constants.documentDir + "/o_", ".xls", "application/vnd.ms-excel", 6);
                return;
            case 6: case 7: case 8: case 9: // text
                target.runTextAction(holder, popup, code - 6, 19);
                return;
            case 10: case 11: case 12: // xls
                target.runPopupAction(holder, popup, code - 10, Constants.documentDir + "/o_", ".xls", "application/vnd.ms-excel", 14);
                return;
            case 13: case 14: case 15: case 16: // text
                target.runTextAction(holder, popup, code - 13, 22);
                return;
            case 17: case 18: case 19: // video
                target.runPopupAction(holder, popup, code - 17, Constants.videoDir + "/v_", ".mp4", "video/*", 12);
                return;
            case 20: case 21: case 22: case 23: // text
                target.runTextAction(holder, popup, code - 20, 15);
                return;
            case 24: case 25: case 26: // ppt
                target.runPopupAction(holder, popup, code - 24, Constants.documentDir + "/o_", ".ppt", "application/vnd.ms-powerpoint", 2);
                return;
            default: // received text: Delete, Share, Copy
                // Every code from 27 up lands here: 27 gives index 0, 28 index 1 and 29 index 2.
                target.runTextAction(holder, popup, code - 27, 15);
        }
    }
}
