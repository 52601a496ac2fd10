package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (schedule, helper G): the host of MultiTypeAdapter's schedule rows. */
public class AGMG_SMSScheduleActivity extends BaseActivity {
}
