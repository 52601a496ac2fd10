package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper G owns this class): the static ViewClickListener.kt reads before going back. */
public class AGMG_ShareContactsActivity extends BaseActivity {
    public static int initMarker;
}
