package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper H owns this class): the compose sheet only starts it for a result. */
public class AGMG_CameraActivity extends BaseActivity {
}
