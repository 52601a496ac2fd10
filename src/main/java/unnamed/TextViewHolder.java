/*
 * RecyclerView row holder exposing a details view through the public views field, which this class
 * never assigns, so it stays null until set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder for the missing TextViewHolder, a conversation row's holder: ViewClickListener.kt kind 11 and FileOpenClickListener toggle views.details. */
public abstract class TextViewHolder extends RecyclerView.ViewHolder {
    public Views views;

    public TextViewHolder(View itemView) {
        super(itemView);
    }

    public static final class Views {
        public View details;
    }
}
