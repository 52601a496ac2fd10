package com.lanmetor.messages.smstexting.activity;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import unnamed.BaseActivity;

/** Placeholder (helper B owns this class): the members the schedule receiver calls. */
public class AGMG_MainActivity extends BaseActivity {
    public static AGMG_MainActivity instance;

    public void refreshConversation(AGMG_MessageModel model) {
    }
}
