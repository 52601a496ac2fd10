package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper F owns this class): ClickHandler2 kind 3 passes it to the requester. */
public class AGMG_EmotionActivity extends BaseActivity {
}
