package com.lanmetor.messages.smstexting.activity;

import android.view.View;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import unnamed.BaseActivity;

/**
 * Placeholder (helper A) for helper C's conversation screen: the manifest's SENDTO activity; with
 * the members TextWatcherAdapter kind 7 uses.
 */
public class AGMG_TextMessageActivity extends BaseActivity {
    public static class Views {
        public View sendButton, secondaryButton;
    }

    public static Views activityBinding;
    public AGMG_MessageModel message;
}
