package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper A) for helper C's conversation screen: the manifest's SENDTO activity. */
public class AGMG_TextMessageActivity extends BaseActivity {
}
