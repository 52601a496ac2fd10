package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper H owns this class): ClickHandler2 kind 4 reads its request code. */
public class AGMG_FetchLocationActivity extends BaseActivity {
    public static int locationRequestCode;
}
