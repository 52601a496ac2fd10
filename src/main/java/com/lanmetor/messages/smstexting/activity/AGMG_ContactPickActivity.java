package com.lanmetor.messages.smstexting.activity;

import android.view.View;

import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ContactAdapter;

/**
 * Placeholder (helper H owns this class): the compose sheet only starts it for a result;
 * TextWatcherAdapter kind 1 filters its contacts.
 */
public class AGMG_ContactPickActivity extends BaseActivity {
    public static class Views {
        public View contactList, emptyLayout;
    }

    public ArrayList<AGMG_UserContactModel> contacts = new ArrayList<>();
    public ContactAdapter adapter;
    public Views binding;
}
