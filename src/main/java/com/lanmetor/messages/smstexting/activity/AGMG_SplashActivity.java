package com.lanmetor.messages.smstexting.activity;

import unnamed.AppPreferences;
import unnamed.BaseActivity;

/** Placeholder (helper A owns this class): the static ClickHandler.kt kinds 3 and 4 read. */
public class AGMG_SplashActivity extends BaseActivity {
    public static AppPreferences prefsManager;
}
