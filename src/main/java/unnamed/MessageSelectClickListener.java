/*
 * Toggles the message at the clicked row in the activity's static selectedList, but only while
 * ContactRepository.isSelectionMode is set, and then calls SelectionHelper.updateSelection so the
 * row shows the new state. The row's model is read from adapter.items at the holder's current
 * adapter position, so adapter.items and the selection list must hold the same AGMG_TextSMSModel
 * objects for isSelected and deselect to match. All branches of the switch run the same toggle;
 * they differ only in whether they first require a non-negative adapter position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import java.util.ArrayList;

/**
 * Click handler that toggles one message row in or out of the shared selection list. It acts only
 * while the adapter is in selection mode. The type passed in picks the switch branch that runs:
 * 0 text rows, 1 audio, 2 document, 4 picture and 5 spreadsheet bubbles.
 */
public final class MessageSelectClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch; values outside 0 to 6 fall to the default branch.
     */
    public final int type;
    /**
     * Supplies the items list that positions index into; isSelectionMode is read statically from
     * its class, not from this instance.
     */
    public final ContactRepository adapter;
    /**
     * Holder of the clicked row; its adapter position is read at click time, not at construction,
     * so it follows later moves of the row.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public MessageSelectClickListener(ContactRepository adapter, RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ContactRepository adapter = this.adapter;
                // Outside selection mode the click does nothing.
                if (ContactRepository.isSelectionMode) {
                    RecyclerView.ViewHolder viewHolder = this.viewHolder;
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder
                    // has no bound position, for example during a removal animation; indexing
                    // adapter.items with it would throw.
                    if (viewHolder.getAdapterPosition() > -1) {
                        ArrayList list = AGMG_TextMessageActivity.selectedList;
                        // A selected row is removed through deselect, and an unselected one is
                        // appended by its model from adapter.items. Example: clicking row 3 twice
                        // first adds items[3], then removes it.
                        if (SelectionHelper.isSelected(viewHolder, adapter.items, list)) {
                            SelectionHelper.deselect(viewHolder, adapter.items, list);
                        } else {
                            // The cast throws ClassCastException if adapter.items holds anything
                            // other than AGMG_TextSMSModel.
                            list.add((AGMG_TextSMSModel) adapter.items.get(viewHolder.getAdapterPosition()));
                        }
                        // Runs after either branch, so the row's look follows the list it just
                        // changed.
                        SelectionHelper.updateSelection(viewHolder, adapter);
                    }
                }
                return;
            }
            // Same guarded toggle as case 0.
            case 1: {
                ContactRepository adapter = this.adapter;
                if (ContactRepository.isSelectionMode) {
                    RecyclerView.ViewHolder viewHolder = this.viewHolder;
                    if (viewHolder.getAdapterPosition() > -1) {
                        ArrayList list = AGMG_TextMessageActivity.selectedList;
                        if (SelectionHelper.isSelected(viewHolder, adapter.items, list)) {
                            SelectionHelper.deselect(viewHolder, adapter.items, list);
                        } else {
                            list.add((AGMG_TextSMSModel) adapter.items.get(viewHolder.getAdapterPosition()));
                        }
                        SelectionHelper.updateSelection(viewHolder, adapter);
                    }
                }
                return;
            }
            // Same guarded toggle as case 0.
            case 2: {
                ContactRepository adapter = this.adapter;
                if (ContactRepository.isSelectionMode) {
                    RecyclerView.ViewHolder viewHolder = this.viewHolder;
                    if (viewHolder.getAdapterPosition() > -1) {
                        ArrayList list = AGMG_TextMessageActivity.selectedList;
                        if (SelectionHelper.isSelected(viewHolder, adapter.items, list)) {
                            SelectionHelper.deselect(viewHolder, adapter.items, list);
                        } else {
                            list.add((AGMG_TextSMSModel) adapter.items.get(viewHolder.getAdapterPosition()));
                        }
                        SelectionHelper.updateSelection(viewHolder, adapter);
                    }
                }
                return;
            }
            // Same toggle as the other branches, reached without first checking the adapter
            // position.
            case 3: {
                ContactRepository adapter = this.adapter;
                if (ContactRepository.isSelectionMode) {
                    ArrayList list = AGMG_TextMessageActivity.selectedList;
                    ArrayList items = adapter.items;
                    RecyclerView.ViewHolder viewHolder = this.viewHolder;
                    if (SelectionHelper.isSelected(viewHolder, items, list)) {
                        SelectionHelper.deselect(viewHolder, adapter.items, list);
                    } else {
                        list.add((AGMG_TextSMSModel) adapter.items.get(viewHolder.getAdapterPosition()));
                    }
                    SelectionHelper.updateSelection(viewHolder, adapter);
                }
                return;
            }
            // Same guarded toggle as case 0.
            case 4: {
                ContactRepository adapter = this.adapter;
                if (ContactRepository.isSelectionMode) {
                    RecyclerView.ViewHolder viewHolder = this.viewHolder;
                    if (viewHolder.getAdapterPosition() > -1) {
                        ArrayList list = AGMG_TextMessageActivity.selectedList;
                        if (SelectionHelper.isSelected(viewHolder, adapter.items, list)) {
                            SelectionHelper.deselect(viewHolder, adapter.items, list);
                        } else {
                            list.add((AGMG_TextSMSModel) adapter.items.get(viewHolder.getAdapterPosition()));
                        }
                        SelectionHelper.updateSelection(viewHolder, adapter);
                    }
                }
                return;
            }
            // Same guarded toggle as case 0.
            case 5: {
                ContactRepository adapter = this.adapter;
                if (ContactRepository.isSelectionMode) {
                    RecyclerView.ViewHolder viewHolder = this.viewHolder;
                    if (viewHolder.getAdapterPosition() > -1) {
                        ArrayList list = AGMG_TextMessageActivity.selectedList;
                        if (SelectionHelper.isSelected(viewHolder, adapter.items, list)) {
                            SelectionHelper.deselect(viewHolder, adapter.items, list);
                        } else {
                            list.add((AGMG_TextSMSModel) adapter.items.get(viewHolder.getAdapterPosition()));
                        }
                        SelectionHelper.updateSelection(viewHolder, adapter);
                    }
                }
                return;
            }
            // Same guarded toggle as case 0.
            case 6: {
                ContactRepository adapter = this.adapter;
                if (ContactRepository.isSelectionMode) {
                    RecyclerView.ViewHolder viewHolder = this.viewHolder;
                    if (viewHolder.getAdapterPosition() > -1) {
                        ArrayList list = AGMG_TextMessageActivity.selectedList;
                        if (SelectionHelper.isSelected(viewHolder, adapter.items, list)) {
                            SelectionHelper.deselect(viewHolder, adapter.items, list);
                        } else {
                            list.add((AGMG_TextSMSModel) adapter.items.get(viewHolder.getAdapterPosition()));
                        }
                        SelectionHelper.updateSelection(viewHolder, adapter);
                    }
                }
                return;
            }
            // Handles type values other than 0 to 6 with the same toggle, also without the
            // position check.
            default: {
                ContactRepository adapter = this.adapter;
                if (ContactRepository.isSelectionMode) {
                    ArrayList list = AGMG_TextMessageActivity.selectedList;
                    ArrayList items = adapter.items;
                    RecyclerView.ViewHolder viewHolder = this.viewHolder;
                    if (SelectionHelper.isSelected(viewHolder, items, list)) {
                        SelectionHelper.deselect(viewHolder, adapter.items, list);
                    } else {
                        list.add((AGMG_TextSMSModel) adapter.items.get(viewHolder.getAdapterPosition()));
                    }
                    SelectionHelper.updateSelection(viewHolder, adapter);
                }
                return;
            }
        }
    }
}
