package com.lanmetor.messages.smstexting.activity;

import androidx.viewpager.widget.ViewPager;

import unnamed.BaseActivity;

/** Placeholder (helper C owns the image viewer): the shown screen and its pager. */
public class AGMG_DisplayImageActivity extends BaseActivity {
    public static AGMG_DisplayImageActivity current;
    public ViewPager pager;
}
