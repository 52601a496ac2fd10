package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of chat_fragment_decoration. Its one input field (csf_ed_ff) is read as inputField,
 * searchInput and previewInput by the picker's listeners.
 */
public final class ChatFragmentDecorationBinding {
    public final View root;
    public final View closeButton;
    public final TextInputEditText inputField;
    public final TextInputEditText searchInput;
    public final TextInputEditText previewInput;
    public final RecyclerView recyclerView;
    public final View symbolButton;
    public final View filterLayout;

    public ChatFragmentDecorationBinding(View root, View closeButton, TextInputEditText inputField,
                                         RecyclerView recyclerView, View symbolButton, View filterLayout) {
        this.root = root;
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.searchInput = inputField;
        this.previewInput = inputField;
        this.recyclerView = recyclerView;
        this.symbolButton = symbolButton;
        this.filterLayout = filterLayout;
    }
}
