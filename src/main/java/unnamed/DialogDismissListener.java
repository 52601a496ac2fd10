/*
 * Clears an adapter's busy flag when a dialog closes, and the cast depends on kind: kind 0 needs a
 * MessagesAdapter target and kind 1 a ChatAdapter. Any other kind does nothing on dismiss.
 */
package unnamed;

import android.content.DialogInterface;

/** Kind 0: the inbox long-press dialog closed; rows take taps again (MessagesAdapter.keywordsLoaded). Kind 1: the same for a pinned row (ChatAdapter.adLoaded). */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DialogDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            ((MessagesAdapter) target).keywordsLoaded = false;
        } else if (kind == 1) {
            // message popups: the pinned row's dialog (MessageLongClickListener2) closed
            ((ChatAdapter) target).adLoaded = false;
        }
    }
}
