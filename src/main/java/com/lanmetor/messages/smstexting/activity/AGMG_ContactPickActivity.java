package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/**
 * Placeholder for the contact picker (area H; the first-commit file is pending): only the contact
 * load DispatchRunnable kind 2 runs on a worker thread.
 */
public class AGMG_ContactPickActivity extends BaseActivity {
    public static void loadContacts(AGMG_ContactPickActivity activity) {
    }
}
