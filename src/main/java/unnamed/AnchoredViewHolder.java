/*
 * A CallbackAdapter that also carries an anchorView, which stays null until assigned.
 */
package unnamed;

import android.view.View;

public final class AnchoredViewHolder extends CallbackAdapter {
    public View anchorView;

    public AnchoredViewHolder(Object base, int index) {
        super(base, index);
    }
}
