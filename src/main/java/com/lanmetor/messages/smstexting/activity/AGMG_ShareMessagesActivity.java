package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper G owns this class): the static ViewClickListener.kt kind 14 reads. */
public class AGMG_ShareMessagesActivity extends BaseActivity {
    public static final String TAG = "AGMG_ShareMessagesActivity";
}
