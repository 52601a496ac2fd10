package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper H owns this class): the member MessageComparator reads. */
public class AGMG_PickMusicActivity extends BaseActivity {
    public static int selectedPosition;
}
