package com.lanmetor.messages.smstexting.activity;

import android.view.View;

import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ContactAdapter;

/**
 * Placeholder (helper H owns this class): the compose sheet only starts it for a result;
 * TextWatcherAdapter kind 1 filters its contacts; DispatchRunnable kind 2 runs its contact load on a
 * worker thread (the first-commit file is pending).
 */
public class AGMG_ContactPickActivity extends BaseActivity {
    public static class Views {
        public View contactList, emptyLayout;
    }

    public ArrayList<AGMG_UserContactModel> contacts = new ArrayList<>();
    public ContactAdapter adapter;
    public Views binding;

    public static void loadContacts(AGMG_ContactPickActivity activity) {
    }
}
