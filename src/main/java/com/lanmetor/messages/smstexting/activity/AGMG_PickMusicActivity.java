package com.lanmetor.messages.smstexting.activity;

import android.view.View;

import unnamed.BaseActivity;

/** Placeholder (helper H owns this class): the members ClickHandler2 kind 13 sets. */
public class AGMG_PickMusicActivity extends BaseActivity {
    public View emptyView;
    public int selectedPosition;
}
