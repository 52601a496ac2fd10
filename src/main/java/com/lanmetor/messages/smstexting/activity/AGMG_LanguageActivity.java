package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper A owns this class): the members ClickHandler.kt kind 3 touches. */
public class AGMG_LanguageActivity extends BaseActivity {
    public String appLanguage, appLanguageCode;
    public boolean selected = false;

    public final void loadNativeAd(String id) {
    }
}
