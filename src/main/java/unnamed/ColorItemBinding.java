/*
 * Holds the four views of one bubble-colour row so the adapter does not look them up again on each
 * bind.
 */
package unnamed;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;

/** Views of one list_item_bubble_colors row. */
public final class ColorItemBinding {
    /**
     * The row's outer layout, which the holder's itemView also is.
     */
    public final CircularRevealLinearLayout root;
    public final ShapeableImageView bubbleColor;
    public final AGMG_CustomTextView colorName;
    public final ShapeableImageView selectColor;

    public ColorItemBinding(CircularRevealLinearLayout root, ShapeableImageView bubbleColor, AGMG_CustomTextView colorName, ShapeableImageView selectColor) {
        this.root = root;
        this.bubbleColor = bubbleColor;
        this.colorName = colorName;
        this.selectColor = selectColor;
    }
}
