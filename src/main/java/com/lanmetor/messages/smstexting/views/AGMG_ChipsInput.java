package com.lanmetor.messages.smstexting.views;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.ChipContact;
import unnamed.SuggestionChipsLayout;

/**
 * Placeholder (helper D owns the chips input): ClickHandler2 kind 5 removes a chip; TextWatcherAdapter
 * kind 0 reads its entries and suggestion list.
 */
public class AGMG_ChipsInput extends FrameLayout {
    public Object filterableList;
    public ArrayList chipEntries = new ArrayList();
    public SuggestionChipsLayout filterableListView;

    public AGMG_ChipsInput(Context context) {
        super(context);
    }

    public void removeChip(ChipContact chip) {
    }
}
