package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder for helper A's launcher activity (the lead keeps A's version). */
public class AGMG_SplashActivity extends BaseActivity {
}
