package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/**
 * Placeholder (helper F owns this class): ClickHandler2 kind 3 passes it to the requester;
 * ViewClickListener.kt kind 3 reads DEFAULT_CATEGORY before going back.
 */
public class AGMG_EmotionActivity extends BaseActivity {
    public static final int DEFAULT_CATEGORY = 0;
}
