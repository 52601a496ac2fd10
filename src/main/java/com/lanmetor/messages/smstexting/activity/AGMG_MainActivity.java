package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper A) for helper B's inbox screen: only what onboarding starts. */
public class AGMG_MainActivity extends BaseActivity {
    public static AGMG_MainActivity instance;
}
