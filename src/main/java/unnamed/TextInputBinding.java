/*
 * Inflates the symbol sheet layout and looks up its views once in the private constructor, so
 * callers go through inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;

/** View binding of chat_fragment_symbols (the symbol-text tool, Home 4). */
public final class TextInputBinding {
    /** The input field, as TextAppender reads it. */
    public static final class Holder {
        public final View editText;

        /**
         * Package-private, so only this binding builds it.
         */
        Holder(View editText) {
            this.editText = editText;
        }
    }

    public final View root;
    public final Holder holder;
    public final RecyclerView symbolList;
    public final View closeButton, filterLayout, copyLayout, shareLayout;

    private TextInputBinding(View root) {
        this.root = root;
        // The input field sits in the nested Holder as editText, not as a direct field.
        holder = new Holder(root.findViewById(R.id.csf_ed_ff));
        symbolList = root.findViewById(R.id.recyclerviewSheet);
        closeButton = root.findViewById(R.id.csf_cls_btn);
        // Field names do not follow the ids: filterLayout is the filter view, copyLayout imgCopy,
        // shareLayout imgShare.
        filterLayout = root.findViewById(R.id.filter);
        copyLayout = root.findViewById(R.id.imgCopy);
        shareLayout = root.findViewById(R.id.imgShare);
    }

    public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout parameters, but the view is not attached to it; the fragment
        // returns root itself.
        return new TextInputBinding(inflater.inflate(R.layout.chat_fragment_symbols, parent, false));
    }
}
