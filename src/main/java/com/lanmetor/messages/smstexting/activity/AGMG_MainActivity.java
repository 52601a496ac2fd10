package com.lanmetor.messages.smstexting.activity;

import java.util.ArrayList;

import unnamed.BaseActivity;

/** Placeholder for helper B's inbox activity (the lead keeps B's version). */
public class AGMG_MainActivity extends BaseActivity {
    public static AGMG_MainActivity instance;
    public static ArrayList userContacts = new ArrayList();
}
