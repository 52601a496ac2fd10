/*
 * Holds the views of one of several row or page layouts in untyped fields. Each constructor fills
 * the fields its layout uses and leaves the others null.
 */
package unnamed;

import android.view.View;

/** View binding of chat_adapter_custom: an image and a name label in a row. */
public final class FragmentBinding {
    public final Object root;
    public final Object image;
    public final Object nameLabel;

    public FragmentBinding(View root, View image, View nameLabel) {
        this.root = root;
        this.image = image;
        this.nameLabel = nameLabel;
    }

    // MultiTypeAdapter kind 0: item_image_list, its size label (R.id.dis) and thumbnail.
    public Object text;

    // Group info sheet: fragment_base_group's root and its pager
    public Object pager;

    /**
     * Fills root and pager only; image, nameLabel and text stay null.
     */
    public FragmentBinding(View root, View pager, int kind, boolean attached) {
        this(root, null, null);
        this.pager = pager;
    }

    public FragmentBinding(View root, View text, View image, int kind) {
        // The text view goes into both nameLabel and text.
        this(root, image, text);
        this.text = text;
    }
}
