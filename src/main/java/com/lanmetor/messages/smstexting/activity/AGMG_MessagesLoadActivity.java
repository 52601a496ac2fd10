package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper A owns this class): the member ViewClickListener.kt kind 9 touches. */
public class AGMG_MessagesLoadActivity extends BaseActivity {
    public String[] permissions = {};
}
