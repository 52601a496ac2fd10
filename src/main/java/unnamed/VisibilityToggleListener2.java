/*
 * Click listener that flips one text view of an ItemViewHolder2's AudioItemViews binding between
 * VISIBLE and GONE. Index 1 acts on secondCollapsibleText. Index 0 and every other index act on
 * collapsibleText, so those two branches behave alike.
 */
package unnamed;

import android.view.View;

import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;

public final class VisibilityToggleListener2 implements View.OnClickListener{
    public final ItemViewHolder2 owner;
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // binding is read at click time, so the views toggled are the ones the holder
                // holds at that moment.
                ItemViewHolder2 owner0 = this.owner;
                AudioItemViews views = owner0.binding;
                {
                    // Only VISIBLE counts as shown; INVISIBLE and GONE both become VISIBLE.
                    if (((AGMG_CustomTextView) views.collapsibleText).getVisibility() == View.VISIBLE)
                        ((AGMG_CustomTextView) owner0.binding.collapsibleText).setVisibility(View.GONE);
                    else ((AGMG_CustomTextView) owner0.binding.collapsibleText).setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                ItemViewHolder2 owner1 = this.owner;
                AudioItemViews views = owner1.binding;
                {
                    if (((AGMG_CustomTextView) views.secondCollapsibleText).getVisibility() == View.VISIBLE)
                        ((AGMG_CustomTextView) owner1.binding.secondCollapsibleText).setVisibility(View.GONE);
                    else ((AGMG_CustomTextView) owner1.binding.secondCollapsibleText).setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                ItemViewHolder2 owner2 = this.owner;
                AudioItemViews views = owner2.binding;
                {
                    if (((AGMG_CustomTextView) views.collapsibleText).getVisibility() == View.VISIBLE)
                        ((AGMG_CustomTextView) owner2.binding.collapsibleText).setVisibility(View.GONE);
                    else ((AGMG_CustomTextView) owner2.binding.collapsibleText).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * index is fixed for each listener: pass 1 for the second text and any other value for the
     * first.
     */
    public VisibilityToggleListener2(ItemViewHolder2 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

}
