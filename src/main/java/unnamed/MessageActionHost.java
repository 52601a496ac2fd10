/*
 * binding starts null; the constructor only passes the row view on, so the adapter must set
 * binding after creating the holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one conversation row of the inbox (item_message). */
public final class MessageActionHost extends RecyclerView.ViewHolder {
    public ItemBinding2 binding;

    public MessageActionHost(View itemView) {
        super(itemView);
    }
}
