package com.lanmetor.messages.smstexting.activity;

import unnamed.BaseActivity;

/**
 * Placeholder (helper H owns this class; the first-commit file is pending): the compose sheet only
 * starts it for a result, and DispatchRunnable kind 2 runs its contact load on a worker thread.
 */
public class AGMG_ContactPickActivity extends BaseActivity {
    public static void loadContacts(AGMG_ContactPickActivity activity) {
    }
}
