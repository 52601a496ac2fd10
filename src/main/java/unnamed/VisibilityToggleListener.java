/*
 * Toggles a text view in the holder's binding on each click: index 0 flips newCon, and every other
 * index flips userProfile. A visible view becomes GONE, and a GONE or INVISIBLE view becomes
 * VISIBLE, so two clicks restore a visible view.
 */
package unnamed;

import android.view.View;

import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    /**
     * Chooses the target view; only 0 is special, so 1 and any other value behave alike.
     */
    public final int index;

    public VisibilityToggleListener(BindingViewHolder bindingViewHolder, int index) {
        this.index = index;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Only VISIBLE counts as shown. For example, a view set to INVISIBLE elsewhere is
                // made VISIBLE by the first click, not GONE.
                if (((AGMG_CustomTextView) this.holder.binding.newCon).getVisibility() == View.VISIBLE) {
                    ((AGMG_CustomTextView) this.holder.binding.newCon).setVisibility(View.GONE);
                    return;
                } else {
                    ((AGMG_CustomTextView) this.holder.binding.newCon).setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                if (((AGMG_CustomTextView) this.holder.binding.userProfile).getVisibility() == View.VISIBLE) {
                    ((AGMG_CustomTextView) this.holder.binding.userProfile).setVisibility(View.GONE);
                    return;
                } else {
                    ((AGMG_CustomTextView) this.holder.binding.userProfile).setVisibility(View.VISIBLE);
                    return;
                }
            default:
                if (((AGMG_CustomTextView) this.holder.binding.userProfile).getVisibility() == View.VISIBLE) {
                    ((AGMG_CustomTextView) this.holder.binding.userProfile).setVisibility(View.GONE);
                    return;
                } else {
                    ((AGMG_CustomTextView) this.holder.binding.userProfile).setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
