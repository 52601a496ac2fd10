/*
 * Captures the picker layout's views once, at construction, so callers reach them without further
 * lookups. Every field is final, so an instance always describes the one inflated layout it was
 * built with.
 */
package unnamed;

import android.view.View;

/** View binding of activity_contact_pick (the contact picker); kind tells which screen built it. */
public final class MusicItemViewHolder {
    public final View root;
    public final View cancelButton;
    public final View recyclerView;
    public final View noContactLayout;
    public final View searchView;
    public final View topLayout;
    public final int kind;

    public MusicItemViewHolder(View root, View cancelButton, View recyclerView, View noContactLayout, View searchView, View topLayout, int kind) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.recyclerView = recyclerView;
        this.noContactLayout = noContactLayout;
        this.searchView = searchView;
        this.topLayout = topLayout;
        this.kind = kind;
    }
}
