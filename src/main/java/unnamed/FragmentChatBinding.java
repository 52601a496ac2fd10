/*
 * Holds the text-art list's root, list and filter views with an int naming the screen that built
 * it, all fixed at construction.
 */
package unnamed;

import android.view.View;

/** View binding of chat_fragment_design (the text-art list); kind tells which screen built it. */
public final class FragmentChatBinding {
    public final Object root;
    public final Object recyclerView;
    public final Object filterLayout;
    public final int kind;

    public FragmentChatBinding(View root, View recyclerView, View filterLayout, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.filterLayout = filterLayout;
        this.kind = kind;
    }
}
