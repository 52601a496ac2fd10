package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (pickers, helper H): the static MessageComparator kind 16 reads. */
public class AGMG_PickMusicActivity extends BaseActivity {
    public static int selectedPosition;
}
