/*
 * Recipient field that keeps the chosen contacts as chips in a RecyclerView driven by
 * ChipsAdapter, whose chips list is the single record of the selection: addChip and removeChip
 * change it and getSelectedChipList returns it. setFilterableList builds the suggestion overlay
 * later, so filterableListView stays null until that posted task runs. Listeners in chipsListeners
 * hear of each addition along with the new count.
 */
package com.lanmetor.messages.smstexting.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.chipslayoutmanager.AGMG_ChipsLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChipContact;
import unnamed.ChipEditText;
import unnamed.ChipView;
import unnamed.ChipsAdapter;
import unnamed.ChipsHost;
import unnamed.SuggestionChipsLayout;

/**
 * Recipient field: a list (ChipsAdapter, laid out by AGMG_ChipsLayoutManager) of the chosen contacts
 * as chips, followed by an edit text for typing the next one. With a filterable list set, the typed
 * text filters a suggestion list (SuggestionChipsLayout) shown under the field.
 */
public class AGMG_ChipsInput extends FrameLayout {
    /** Told of every chip added. */
    public interface ChipsListener {
        void onChipAdded(ChipContact chip, int newSize);
    }

    /**
     * chipListeners and chipEntries name the same list object as chipsListeners, so a listener
     * added through any of the three names is called by addChip.
     */
    public final ArrayList chipsListeners = new ArrayList(), chipListeners = chipsListeners, chipEntries = chipsListeners;
    public Object chipsListener;
    public boolean chipClickEnabled = true;
    public List filterableList;
    public View filterableListView;
    public final RecyclerView recyclerView;
    public final ChipsAdapter adapter;
    private final ChipEditText editText;
    private final String hint;

    public AGMG_ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:hint is read from the layout; the TypedArray is recycled at once, and hint
        // stays null when the attribute is absent.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = attributes.getString(0);
        attributes.recycle();
        editText = new ChipEditText(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new AGMG_ChipsLayoutManager());
        adapter = new ChipsAdapter(context, this, recyclerView);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ChipEditText getEditText() {
        return editText;
    }

    public String getHint() {
        return hint;
    }

    public List<ChipContact> getSelectedChipList() {
        // Returns the adapter's own list rather than a copy, so editing it changes the selection
        // itself.
        return adapter.chips;
    }

    /**
     * Keeps the contacts to suggest; the suggestion list is built on the main thread and laid over
     * the window's root view, hidden until a filter finds something.
     */
    public void setFilterableList(List list) {
        this.filterableList = list;
        // Posting defers the build until the view is attached, when getRootView reaches the
        // window's top view rather than this field alone.
        post(() -> {
            SuggestionChipsLayout layout = new SuggestionChipsLayout(getContext());
            layout.context = getContext();
            layout.chipsInput = this;
            layout.suggestions = list;
            layout.recyclerView = new RecyclerView(getContext());
            layout.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            layout.helper = new ChipsHost(layout.recyclerView, list, this);
            layout.recyclerView.setAdapter(layout.helper);
            layout.setBackgroundColor(0xFFFFFFFF);
            layout.addView(layout.recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout.setVisibility(GONE);
            ((ViewGroup) getRootView()).addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            filterableListView = layout;
        });
    }

    /** A new chip view for the chips list. */
    public View getChipView() {
        return new ChipView(getContext());
    }

    public void addChip(ChipContact chip) {
        adapter.chips.add(chip);
        // Clearing the text and the hint after each add readies the edit text for the next
        // contact.
        editText.setText("");
        editText.setHint(null);
        adapter.notifyDataSetChanged();
        // Iterating over a copy lets a listener add or remove listeners without a
        // ConcurrentModificationException; each entry must be a ChipsListener or the cast throws.
        // With two chips before the add, listeners receive newSize 3.
        for (Object listener : new ArrayList(chipsListeners)) {
            ((ChipsListener) listener).onChipAdded(chip, adapter.chips.size());
        }
    }

    public void removeChip(ChipContact chip) {
        // indexOf matches by equals, so a chip not in the list is ignored, and only the first
        // equal chip is removed.
        int index = adapter.chips.indexOf(chip);
        if (index >= 0) adapter.removeChip(index);
    }
}
