package unnamed;

import android.view.View;

/** Takes clicks on a bar (kinds 6 header, 7 footer) so they do not fall through to the list below; kinds 2-5 are the info sheets' buttons. */
public final class ConsumingClickListener implements View.OnClickListener {
    public final int kind;

    public ConsumingClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // w5 info sheet: kind 4 is the contact sheet's done button, which closes the sheet
        if (kind == 4 && BaseBottomSheetFragment.dialogListener != null) {
            BaseBottomSheetFragment.dialogListener.dismiss();
        }
        // and kind 5 the group sheet's
        if (kind == 5 && BaseGroupFragment.pendingListener != null) {
            BaseGroupFragment.pendingListener.dismiss();
        }
    }
}
