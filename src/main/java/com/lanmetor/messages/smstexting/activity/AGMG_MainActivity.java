package com.lanmetor.messages.smstexting.activity;

import java.util.ArrayList;

import unnamed.BaseActivity;

/** Placeholder (area E): the inbox helper owns the real screen. */
public class AGMG_MainActivity extends BaseActivity {
    public static AGMG_MainActivity instance;
    public static ArrayList itemList;
}
