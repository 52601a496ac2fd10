package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper A owns this class): ViewClickListener.kt kind 10 only starts it. */
public class AGMG_SetDefaultActivity extends BaseActivity {
}
