package com.lanmetor.messages.smstexting.views;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.SuggestionChipsLayout;

/** Placeholder (compose, helper D): the chips input as TextWatcherAdapter kind 0 reads it. */
public class AGMG_ChipsInput extends FrameLayout {
    public Object filterableList;
    public ArrayList chipEntries = new ArrayList();
    public SuggestionChipsLayout filterableListView;

    public AGMG_ChipsInput(Context context) {
        super(context);
    }
}
