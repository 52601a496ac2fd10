package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper F owns this class): the static ViewClickListener.kt kind 3 reads. */
public class AGMG_EmotionActivity extends BaseActivity {
    public static final int DEFAULT_CATEGORY = 0;
}
