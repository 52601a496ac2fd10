/*
 * Launch gate that decides the first screen. onCreate wires the views and shared prefs, then
 * either shows the no-network dialog or fetches the config. The config reply lands in
 * onConfigLoaded or onConfigFailed, and both set configDone. From there control either stops at
 * the update dialog, runs SplashActivityTask, or goes straight to proceed. Every path, including
 * the ad callbacks, funnels into continueLaunch, which the launched flag lets open exactly one
 * screen. The static fields are process-wide state that initPrefs fills and that other screens
 * read.
 */
package com.lanmetor.messages.smstexting.activity;

import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanmetor.messages.smstexting.R;

import java.util.ArrayList;

import unnamed.AdStatusReporter;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.NativeAdManager;
import unnamed.InterstitialLoadCallback;
import unnamed.ObjectWrapper;
import unnamed.PrefsHelper;
import unnamed.RoleIntentFactory;
import unnamed.SecondaryInterstitialLoader;
import unnamed.SplashActivityTask;
import unnamed.SplashDataResponseHandler;
import unnamed.SplashDialogClickListener;

/**
 * The launcher. Offline, it shows the no-network dialog instead. It fetches the remote config JSON
 * (address: pref "configUrl", else the string config_url; empty or unreachable takes
 * onConfigFailed); a config that asks for an update shows the update dialog; else it routes: no
 * language chosen yet → language screen, intro not seen → intro, default SMS app → main
 * (permissions checked) or permission screen, else set-default. Its statics are the app's shared prefs/ad holders, read
 * under many names; all prefs names alias one "prefFile" AppPreferences.
 */
public class AGMG_SplashActivity extends BaseActivity {
    /**
     * After initPrefs, every one of these names points at the same PrefsHelper instance, so a
     * write through any of them is seen through all. They stay null until initPrefs has run.
     */
    public static AppPreferences appPrefs, splashState, configPrefs, counterPrefs, preferences, settings, prefsManager,
            adPrefs, preferenceHolder, preferenceManager, adHelper, adConfig;
    /**
     * Its preferences field is the SharedPreferences that every config key in this class is read
     * from.
     */
    public static PrefsHelper prefsHelper;
    /**
     * This is created only when null, so a splash recreated in the same process keeps the existing
     * manager.
     */
    public static NativeAdManager nativeAdManager;
    /**
     * interstitialEnabled is set from "isScreenAds" both in initPrefs and again in onReady, after
     * the config may have changed it.
     */
    public static boolean interstitialEnabled, isShowingAd, adShowing, adPending, isInterstitialLoaded, interstitialFlag,
            splashFlag, loadState;
    public static int adCounter, adClickCount, interstitialCount, adsCountOne, adsCountTwo, adsCountThree, adsCountFour,
            reviewCount;

    /**
     * This binding is built by hand in onCreate rather than generated.
     */
    public Binding binding;
    public ArrayList<Object> bannerList = new ArrayList<>();
    public ArrayList<Object> subscriptionList = new ArrayList<>();
    /**
     * This holds whichever dialog was shown last, either the no-network or the update dialog.
     * onActivityResult tells them apart by looking for btnWifi.
     */
    public Dialog dialog;
    public boolean dialogDismissed;
    /**
     * launched makes continueLaunch one-shot, because several callbacks (the config failing, the
     * ad finishing or being unavailable, the delayed step) can each reach proceed.
     */
    public boolean configDone, launched;

    /** The splash layout's views that other classes touch. */
    public static class Binding {
        public View root;
        public FrameLayout adFrame;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding();
        // The layout is inflated with no parent and not attached, then set as the content view two
        // lines below.
        binding.root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        binding.adFrame = binding.root.findViewById(R.id.adFrame);
        setContentView(binding.root);
        // This must run before fetchConfig, which dereferences prefsHelper.
        initPrefs(this);
        if (nativeAdManager == null) {
            nativeAdManager = new NativeAdManager();
        }
        // When offline, nothing is fetched and launch waits for the dialog's buttons. For example,
        // Continue goes on without ads.
        if (!isNetworkConnected()) {
            showNoNetworkDialog();
            return;
        }
        fetchConfig();
    }

    /** Fetches the config; its reply calls onConfigLoaded or onConfigFailed. */
    public void fetchConfig() {
        // A stored "configUrl" overrides the bundled config_url resource.
        String url = prefsHelper.preferences.getString("configUrl", getString(R.string.config_url));
        if (url == null || url.isEmpty()) {
            onConfigFailed();
            return;
        }
        // The wrapper carries this activity, so the response handler can call back into
        // onConfigLoaded or onConfigFailed.
        ObjectWrapper wrapper = new ObjectWrapper(0, false);
        wrapper.target = this;
        SplashDataResponseHandler handler = new SplashDataResponseHandler(wrapper);
        // A fresh queue with NoCache is built on every fetch, so every launch hits the network. It
        // must be started before the request is added.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        queue.add(new StringRequest(Request.Method.GET, url, handler, handler));
    }

    /**
     * Back from the Wi-Fi (100) or mobile data (101) settings while the no-network dialog shows:
     * online now, the dialog goes and the config is fetched as onCreate does; still offline, the
     * dialog stays. A splash made again meanwhile has fetched it in onCreate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The btnWifi lookup limits this to the no-network dialog. An update dialog stored in the
        // same field has no such view and is left alone.
        if ((requestCode == 100 || requestCode == 101) && isNetworkConnected()
                && dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnWifi) != null) {
            dialog.dismiss();
            dialogDismissed = true;
            fetchConfig();
        }
    }

    /**
     * Sets the prefs holders above, and the screens' interstitial switch from the stored config. The
     * Application calls this at process start, so screens opened without the splash (widget,
     * notification, a restored screen) find them set too.
     */
    public static void initPrefs(Context context) {
        prefsHelper = new PrefsHelper(context);
        // This is a chained assignment, so the twelve names share one instance instead of twelve
        // separate ones.
        appPrefs = splashState = configPrefs = counterPrefs = preferences = settings = prefsManager = adPrefs =
                preferenceHolder = preferenceManager = adHelper = adConfig = prefsHelper;
        interstitialEnabled = prefsHelper.preferences.getBoolean("isScreenAds", false);
    }

    public void onConfigLoaded() {
        configDone = true;
        // When an update is flagged, launch stops here. The dialog cannot be cancelled, and this
        // class never calls proceed from it.
        if (prefsHelper.preferences.getBoolean("isAppUpdate", false)) {
            showUpdateDialog();
            return;
        }
        // This is mode 0, as opposed to the mode 1 that onReady starts for the splash ad.
        new SplashActivityTask(this, 0).run();
    }

    public boolean isNetworkConnected() {
        // getActiveNetworkInfo returns null when there is no default network, which is treated as
        // offline.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Continue (SplashDialogClickListener kind 0: goes on without ads), Wi-Fi (1) or mobile data (2) settings. */
    public void showNoNetworkDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_no_network);
        // Because the dialog is not cancelable, Back cannot dismiss it, and only its three buttons
        // leave it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btnContinue).setOnClickListener(new SplashDialogClickListener(this, 0));
        dialog.findViewById(R.id.btnWifi).setOnClickListener(new SplashDialogClickListener(this, 1));
        dialog.findViewById(R.id.btnMobileData).setOnClickListener(new SplashDialogClickListener(this, 2));
        dialog.show();
    }

    /**
     * The config's update title and description; the button, with the config's button text, opens
     * the store page of appUpdateUrl (ClickHandler2 kind 21).
     */
    public void showUpdateDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_app_update);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txtUpdateTitle)).setText(prefsHelper.preferences.getString("appUpdateTitle", ""));
        ((TextView) dialog.findViewById(R.id.txtUpdateDescription)).setText(prefsHelper.preferences.getString("appUpdateDescription", ""));
        ((TextView) dialog.findViewById(R.id.btnUpdate)).setText(prefsHelper.preferences.getString("appUpdateButton", getString(R.string.update_app)));
        dialog.findViewById(R.id.btnUpdate).setOnClickListener(
                new ClickHandler2(21, this, prefsHelper.preferences.getString("appUpdateUrl", "")));
        dialog.show();
    }

    /**
     * A failed or empty config still goes on, so missing config never blocks the app, just without
     * the config step.
     */
    public void onConfigFailed() {
        configDone = true;
        proceed();
    }

    public boolean isReady() {
        return configDone;
    }

    /** With ads and splash ads on, the splash ad step runs first (it goes on when the ad is done). */
    public void onReady() {
        // The config's screen_ads: the screens' own interstitials (after their loading dialog).
        interstitialEnabled = prefsHelper.preferences.getBoolean("isScreenAds", false);
        // Both conditions are needed: ads enabled in the prefs holder and "isSplashAds" from the
        // config. Otherwise launch goes on at once.
        if (appPrefs.isAdEnabled() && prefsHelper.preferences.getBoolean("isSplashAds", false)) {
            // With "isAppOpen" set, no interstitial is loaded here, but the ad step in mode 1
            // still runs.
            if (!prefsHelper.preferences.getBoolean("isAppOpen", false)) {
                loadSplashInterstitial();
            }
            new SplashActivityTask(this, 1).run();
        } else {
            proceed();
        }
    }

    /**
     * Starts the splash interstitial load into secondaryInterstitialLoader (InterstitialLoadCallback
     * kind 2, the splash's own) from the code "google#unit#status@google#unit#status"; the ad step's
     * loading dialog shows it once it is in.
     */
    public void loadSplashInterstitial() {
        String code = prefsHelper.preferences.getString("interstitialAdsOne", "");
        // Example: with "google#u1#true@google#u2#false", halves is ["google#u1#true",
        // "google#u2#false"]. primary[1] is "u1" and primary[2] is "true", so u1 loads, while "u2"
        // and false go to the callback.
        String[] halves = code.split("@");
        // These checks guarantee that both halves have an index 2, so the lookups below cannot go
        // out of bounds.
        if (!code.contains("#") || !code.contains("@") || halves.length < 2
                || halves[0].split("#").length < 3 || halves[1].split("#").length < 3) {
            Log.e("AdsTAG-Interstitial-Google", "The interstitial ad code is invalid.");
            return;
        }
        String[] primary = code.split("@")[0].split("#");
        String[] secondary = code.split("@")[1].split("#");
        // The loader is created once per process and kept in the static field for the ad step to
        // read.
        if (secondaryInterstitialLoader == null) {
            secondaryInterstitialLoader = new SecondaryInterstitialLoader();
        }
        // parseBoolean is true only for "true" in any letter case, so any other status text stops
        // the load.
        if (!Boolean.parseBoolean(primary[2])) {
            Log.e("AdsTAG-Interstitial-Google", "Primary interstitial ad status is false.");
            return;
        }
        secondaryInterstitialLoader.setRequest(true);
        InterstitialAd.load(this, primary[1], new AdRequest.Builder().build(), new InterstitialLoadCallback(this, primary[1],
                secondaryInterstitialLoader, new AdStatusReporter(0), Boolean.parseBoolean(secondary[2]), secondary[1], 2));
    }

    public void onNotReady() {
    }

    public void onDelayedStep() {
        proceed();
    }

    public void onShowAdComplete() {
        proceed();
    }

    public void onInterstitialUnavailable() {
        proceed();
    }

    /**
     * All config, ad and dialog outcomes end here.
     */
    public void proceed() {
        continueLaunch();
    }

    /** Opens the next screen, once. */
    public void continueLaunch() {
        // The isFinishing check keeps a late ad callback from starting a screen after this
        // activity is already closing.
        if (launched || isFinishing()) {
            return;
        }
        launched = true;
        // This is the raw SharedPreferences behind the shared prefs holder.
        SharedPreferences state = splashState.target;
        Intent intent;
        // Order matters: language first, then the "onBording" key as it is stored, then the
        // default-app check. For example, lang true with onBording false goes to the intro even
        // when the app is already the default SMS app.
        if (!state.getBoolean("lang", false)) {
            intent = new Intent(this, AGMG_LanguageActivity.class).putExtra("come", "splash");
        } else if (!state.getBoolean("onBording", false)) {
            intent = new Intent(this, AGMG_IntroScreenActivity.class);
        } else if (isDefaultSmsApp()) {
            // Boolean.TRUE.equals treats a null result as not checked, so the permission screen
            // opens.
            if (Boolean.TRUE.equals(splashState.getCheckedPermission())) {
                intent = new Intent(this, AGMG_MainActivity.class);
            } else {
                intent = new Intent(this, AGMG_PermissionActivity.class).putExtra("showBack", "no");
            }
        } else {
            intent = new Intent(this, AGMG_SetDefaultActivity.class).putExtra("From", true);
        }
        startActivity(intent);
        // Finishing the splash keeps Back on the next screen from returning here.
        finish();
    }

    public boolean isDefaultSmsApp() {
        // From API 29 the SMS role decides. Before that, the app's package is compared with the
        // default SMS package, and a null default compares unequal.
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager roleManager = getSystemService(RoleManager.class);
            return RoleIntentFactory.isRoleAvailable(roleManager) && RoleIntentFactory.isRoleHeld(roleManager);
        }
        return getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this));
    }

    // --- the ad statics the share screens read ---
    public static unnamed.ObjectDispatcher adSettings;
    public static unnamed.BannerAds bannerAds;
    /**
     * This loader is created when the class loads, so the share screens find it set even without
     * the splash.
     */
    public static unnamed.PrimaryInterstitialLoader interstitialLoader = new unnamed.PrimaryInterstitialLoader();

    // --- splash ad: SplashActivityTask mode 1's interstitial loaders; the one it loads is the screens' ---
    public static unnamed.PrimaryInterstitialLoader interstitialAdManager = interstitialLoader;
    /**
     * It stays null until loadSplashInterstitial first runs.
     */
    public static SecondaryInterstitialLoader secondaryInterstitialLoader;
}
