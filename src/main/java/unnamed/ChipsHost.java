/*
 * Runs in three steps. The constructor copies the contacts, takes out the chips already chosen,
 * sorts what remains by label and shows all of it. The Filter then narrows displayedContacts from
 * availableContacts as the user types. Each bound row adds its contact as a chip through
 * chipsInput. A ChipEntry of kind 2, registered with the chips input, lets chip changes reach this
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The recipient field's contact suggestions (shown in SuggestionChipsLayout): the contacts not yet
 * chosen, filtered by the typed text on label or number. A tap makes the contact a chip; a removed
 * chip comes back (ChipsAdapter.removeChip, listener kind 2).
 */
public class ChipsHost extends RecyclerView.Adapter implements Filterable {
    public AGMG_ChipsInput chipsInput;
    public RecyclerView scroller;
    /**
     * Every contact passed in, kept as it was given.
     */
    public final ArrayList allContacts = new ArrayList();
    /**
     * Contacts not yet chosen, sorted by label; the filter always searches this list, never
     * displayedContacts.
     */
    public final ArrayList availableContacts = new ArrayList();
    /**
     * The rows on screen; publishResults replaces its contents in place rather than swapping the
     * list.
     */
    public final ArrayList displayedContacts = new ArrayList();
    /** The current filter results; the same list as displayedContacts. */
    public ArrayList items = displayedContacts;
    /**
     * Labels are compared as strings ignoring case, and String.valueOf turns a null label into the
     * text "null", so such a contact sorts as "null".
     */
    public final Comparator comparator = Comparator.comparing((Object c) -> String.valueOf(((ChipContact) c).getLabel()), String.CASE_INSENSITIVE_ORDER);

    public ChipsHost(RecyclerView scroller, List contacts, AGMG_ChipsInput chipsInput) {
        this.scroller = scroller;
        this.chipsInput = chipsInput;
        allContacts.addAll(contacts);
        availableContacts.addAll(contacts);
        // removeAll relies on ChipContact equality to recognise chips already chosen; anything it
        // does not match stays as a suggestion.
        availableContacts.removeAll(chipsInput.getSelectedChipList());
        availableContacts.sort(comparator);
        displayedContacts.addAll(availableContacts);
        // Registers this adapter with the chips input as listener kind 2.
        chipsInput.chipListeners.add(new ChipEntry(this, 2));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lower-cased with Locale.ROOT and trimmed, so "  Ann " matches a
                // label "ANNA"; an empty query matches every available contact because
                // contains("") is true.
                String query = constraint.toString().toLowerCase(Locale.ROOT).trim();
                ArrayList found = new ArrayList();
                for (Object o : availableContacts) {
                    ChipContact contact = (ChipContact) o;
                    // Only the label is lower-cased; the info string is matched as it stands, so
                    // typing digits finds numbers.
                    if (String.valueOf(contact.getLabel()).toLowerCase(Locale.ROOT).contains(query) || String.valueOf(contact.getInfo()).contains(query)) {
                        found.add(contact);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread, so the list the adapter reads changes only here, followed at once by
                // notifyDataSetChanged.
                displayedContacts.clear();
                displayedContacts.addAll((ArrayList) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return displayedContacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = DimensionUtils.dpToPx(12);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        // Child 0 is the label line and child 1 the info line; onBindViewHolder finds them by
        // these indexes.
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChipContact contact = (ChipContact) displayedContacts.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(contact.getLabel());
        ((TextView) row.getChildAt(1)).setText(contact.getInfo());
        // The listener keeps the bound contact, so a tap adds the contact shown at bind time, even
        // after filtering has moved the rows.
        row.setOnClickListener(v -> chipsInput.addChip(contact));
    }
}
