package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper A owns this class): ClickHandler2 kind 21 starts the Play Store page from it. */
public class AGMG_SplashActivity extends BaseActivity {
}
