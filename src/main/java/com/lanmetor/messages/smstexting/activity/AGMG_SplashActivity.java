package com.lanmetor.messages.smstexting.activity;

import unnamed.BannerAds;
import unnamed.BaseActivity;
import unnamed.ObjectDispatcher;
import unnamed.PrefsHelper;
import unnamed.PrimaryInterstitialLoader;

/** Placeholder (helper A owns this class): only the statics the backup/share screens read. */
public class AGMG_SplashActivity extends BaseActivity {
    public static ObjectDispatcher adSettings;
    public static PrefsHelper prefsHelper;
    public static BannerAds bannerAds;
    public static PrimaryInterstitialLoader interstitialLoader;
    public static boolean interstitialEnabled;
}
