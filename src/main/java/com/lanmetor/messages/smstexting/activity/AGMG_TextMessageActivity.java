package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder for helper C's conversation activity (the lead keeps C's version). */
public class AGMG_TextMessageActivity extends BaseActivity {
}
