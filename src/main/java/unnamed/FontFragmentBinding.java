/*
 * Holds the font screen's views, each final and set once by the constructor, so callers read them
 * from the fields without lookups.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/** View binding of chat_fragment_font: close (csf_cls_btn), input, style list, symbol button and back (filter). */
public final class FontFragmentBinding {
    public final View root;
    public final View closeButton;
    /**
     * Typed as TextInputEditText so callers can read and set the entered text without a cast; the
     * other views are plain View.
     */
    public final TextInputEditText inputField;
    public final RecyclerView recyclerView;
    public final View symbolButton;
    public final View filterLayout;

    public FontFragmentBinding(View root, View closeButton, TextInputEditText inputField, RecyclerView recyclerView,
                               View symbolButton, View filterLayout) {
        this.root = root;
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.recyclerView = recyclerView;
        this.symbolButton = symbolButton;
        this.filterLayout = filterLayout;
    }
}
