package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper F owns this class): the static ViewClickListener.kt kind 7 reads. */
public class AGMG_LoveEmotionActivity extends BaseActivity {
    public static int initMarker;
}
