/*
 * Selection lives in an outside list of messages, not in the rows, so a recycled holder reflects
 * the selection of the item it now shows.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;

import java.util.ArrayList;
import java.util.List;

/** Selection of conversation rows: the row's message in the activity's selectedList. */
public final class SelectionHelper {
    public static boolean isSelected(RecyclerView.ViewHolder holder, List items, ArrayList list) {
        // Compares by equals with the item at the holder's current adapter position; the holder
        // must be bound, since items.get(-1) would throw.
        return list.contains(items.get(holder.getAdapterPosition()));
    }

    public static void deselect(RecyclerView.ViewHolder holder, List items, ArrayList list) {
        // Because items.get returns Object, this calls remove(Object), which drops the first equal
        // entry rather than an index.
        list.remove(items.get(holder.getAdapterPosition()));
    }

    /** Shows the row's tick while its message is selected; deselecting the last one ends selection mode and hides the bar. */
    public static void updateSelection(RecyclerView.ViewHolder holder, ContactRepository adapter) {
        int visibility = isSelected(holder, adapter.items, com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity.selectedList) ? View.VISIBLE : View.GONE;
        holder.itemView.findViewById(R.id.send_selected).setVisibility(visibility);
        holder.itemView.findViewById(R.id.receive_selected).setVisibility(visibility);
        // Checked after the ticks are set, so the row loses its tick first and then clearSelection
        // leaves selection mode.
        if (ContactRepository.isSelectionMode && com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity.selectedList.isEmpty()) {
            adapter.clearSelection();
        }
    }
}
