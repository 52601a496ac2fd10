package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper G owns this class): ClickHandler2 kind 20 reads scheduleId. */
public class AGMG_SMSScheduleActivity extends BaseActivity {
    public static int scheduleId;
}
