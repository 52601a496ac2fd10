package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/** Placeholder (helper A owns this class): the members ViewClickListener.kt kind 10 touches. */
public class AGMG_PermissionActivity extends BaseActivity {
    public static Helper helper;
    public String[] permissions = {};

    public boolean hasPermissions() {
        return false;
    }

    public boolean isDefaultSmsApp() {
        return false;
    }

    public static class Helper {
        public void onExit() {
        }
    }
}
