/*
 * Application subclass that prepares the app at process start and offers static helpers for the
 * rest of the app. attachBaseContext runs first and installs MultiDex when the VM lacks native
 * support. onCreate then starts the ad SDKs, loads the "messages" SharedPreferences into static
 * fields and sets the theme mode from them. The static preference readers, setDarkTheme and
 * playSentSound use those fields, so they must not run before onCreate (or getFontSize) has
 * assigned prefs, or they fail with a NullPointerException.
 */
package com.lanmetor.messages.smstexting.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.HashSet;

import unnamed.AdsInitListener;
import unnamed.AdDialogFragment;
import unnamed.AppInitializer;
import unnamed.OpenAdManager;
import unnamed.BundleUtils;
import unnamed.DateFormatHelper;
import unnamed.MultiDexHelper;
import unnamed.SoundCompletionListener;
import unnamed.ThemeManager;

public class AGMG_MasterClass extends Application {

    /**
     * Both names hold the same OpenAdManager, assigned together at the end of initAds.
     */
    public static OpenAdManager activityCallbacks, appOpenAdManager;

    /**
     * The constructor points both at this Application, so they are set even before onCreate runs.
     */
    public static AGMG_MasterClass instance, preferences;
    /**
     * Null until onCreate assigns both to the same "messages" preferences; getFontSize also
     * reassigns prefs.
     */
    public static SharedPreferences prefs, c;
    /**
     * Both hold the one editor made in onCreate; setDarkTheme writes through it.
     */
    public static SharedPreferences.Editor prefsEditor, editor;
    public static boolean defaultFlag   = true;

    public AGMG_MasterClass() {
        instance = preferences = this;
    }

    /**
     * Builds the path of the "Messages_SMS_App" folder and tries to create it. On API 30 and up
     * the folder goes under public Downloads when BundleUtils.isUsable accepts that directory's
     * path string, and under Pictures otherwise. The mkdirs results are not checked, so the
     * returned path may not exist.
     */
    public static String getAppFolderPath() {
        String RootDir3 = "Messages_SMS_App";
        if (Build.VERSION.SDK_INT > 29) {
            if (BundleUtils.isUsable(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)))) {
                String RootDir2 = DateFormatHelper.joinPath(
                        new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)),
                        File.separator,
                        RootDir3
                );
                File filed2 = new File(RootDir2);
                filed2.mkdirs();
                return RootDir2;
            } else {
                String RootDir3d2 = DateFormatHelper.joinPath(
                        new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)),
                        File.separator,
                        RootDir3
                );

                File filed3d2 = new File(RootDir3d2);
                filed3d2.mkdirs();
                return RootDir3d2;
            }
        }
        // Below API 30 the folder sits directly in the external storage root.
        String RootDir  = DateFormatHelper.joinPath(
                new StringBuilder().append(Environment.getExternalStorageDirectory()),
                File.separator,
                RootDir3
        );

        File filed =  new File(RootDir);
        // Creation is tried only when the folder is missing. If it is still missing afterwards,
        // the same Downloads-or-Pictures choice as on newer APIs is used, with the path built by
        // plain concatenation.
        if (!filed.exists()) {
            filed.mkdirs();

            // fall back to a public folder when the root folder can't be created
            if (!filed.exists()) {
                if (BundleUtils.isUsable(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)))) {
                    String RootDir2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            + File.separator + RootDir3;
                    File filed2 = new File(RootDir2);
                    filed2.mkdirs();
                    return RootDir2;
                } else {
                    String RootDir3d2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + RootDir3;

                    File filed3d2 = new File(RootDir3d2);
                    filed3d2.mkdirs();
                    return RootDir3d2;
                }
            }
        }

        // The root folder either already existed or was just created.
        return RootDir;
    }

    /**
     * Reads "dark", which defaults to false, so a fresh install is not dark unless the user set
     * it.
     */
    public static boolean isDarkTheme() {
        return  prefs.getBoolean("dark", false);
    }

    synchronized public static AGMG_MasterClass getInstance() {
        return instance;
    }

    /**
     * "system" defaults to true, so a fresh install follows the system theme.
     */
    public static boolean isSystemTheme() {
        return prefs.getBoolean("system", true);
    }

    /**
     * Defaults to true when "groupSMS" was never saved.
     */
    public static boolean isGroupSms() {
        return prefs.getBoolean("groupSMS", true);
    }

    /** Group SMS (one text per recipient) rather than group MMS. */
    public static boolean isSmsMode() { return isGroupSms(); }
    /**
     * Each alias returns one of the two theme flags: isSystemMode, isSystemThemeMode and
     * isNightMode return the "system" flag; isDarkMode, isDarkThemeMode and isHighContrast return
     * the "dark" flag.
     */
    public static boolean isSystemMode() { return isSystemTheme(); }
    public static boolean isSystemThemeMode() { return isSystemTheme(); }
    public static boolean isNightMode() { return isSystemTheme(); }
    public static boolean isDarkMode() { return isDarkTheme(); }
    public static boolean isDarkThemeMode() { return isDarkTheme(); }
    public static boolean isHighContrast() { return isDarkTheme(); }

    /** Tells the message lists that the messages changed (the broadcast the MMS sender also sends). */
    public static void refreshMessages(Context context) {
        // Receivers registered for this action reload their message data.
        context.sendBroadcast(new Intent("com.klinker.android.send_message.REFRESH"));
    }

    /**
     * Instance wrapper so callers holding the Application can reach the static path logic.
     */
    public String getBackupPath() { return getAppFolderPath(); }

    /**
     * Plays only when "SentSound" is true (the default is false), and each call makes a new
     * MediaPlayer.
     */
    public static void playSentSound(Context context) {
        if (prefs.getBoolean("SentSound", false)) {
            MediaPlayer sentPlayer = MediaPlayer.create(context, R.raw.w_send);
            sentPlayer.start();
            sentPlayer.setOnCompletionListener(new SoundCompletionListener());
        }
    }

    /**
     * commit writes synchronously, so a later isDarkTheme read sees the new value.
     */
    public static void setDarkTheme(boolean value) {
        prefsEditor.putBoolean("dark", value);
        prefsEditor.commit();
    }

    @Override
    public final void attachBaseContext(Context Context2_) {
        // super must run first so that getApplicationInfo has a base context to read from.
        super.attachBaseContext(Context2_);
        // MultiDex installation
        HashSet installedApks = MultiDexHelper.installedApks;
        Log.i("MultiDex", "Installing application");
        // When the VM loads multiple dex files itself, nothing is patched.
        if (MultiDexHelper.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    // A RuntimeException here is treated like a missing ApplicationInfo, and the
                    // method returns without installing.
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // The APK path and the app data directory are what the installer needs to find and
                // extract the secondary dex files.
                MultiDexHelper.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any failure is rethrown, so the app stops starting instead of running without
                // its secondary dex files.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    public final String getFontSize() {
        // Reloads the "messages" file in private mode (0), so this works even if onCreate has not
        // set prefs.
        prefs = getSharedPreferences("messages", 0);

        // get the value from Shared Preferences
        // if not possible will return the value 'Normal'
        return prefs.getString("fontSize", "Normal");
    }

    /**
     * Returns nine localized strings in a fixed order, quick_1 through quick_9.
     */
    public final String[] getQuickReplies() {
        return new String[]{
                getString(R.string.quick_1),
                getString(R.string.quick_2),
                getString(R.string.quick_3),
                getString(R.string.quick_4),
                getString(R.string.quick_5),
                getString(R.string.quick_6),
                getString(R.string.quick_7),
                getString(R.string.quick_8),
                getString(R.string.quick_9)
        };
    }

    public final void initAds() {
        // Application.onCreate is invoked here, not in onCreate, so initAds must run once per
        // process, from onCreate.
        super.onCreate();
        MobileAds.initialize(this, new AdsInitListener());
        AudienceNetworkAds.initialize(this);
        OpenAdManager adState = new OpenAdManager();
        adState.context = this;
        // The same OpenAdManager receives both activity lifecycle callbacks and the process-level
        // registration below.
        registerActivityLifecycleCallbacks(adState);
        // The one OpenAdManager receives both per-activity events and process
        // foreground/background changes.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(adState);
        activityCallbacks = appOpenAdManager = adState;
    }

    @Override
    public final void onCreate() {
        initAds();
        new AdDialogFragment();

        Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        instance = this;
        // prefs must be assigned before AppInitializer, the splash preference setup and the theme
        // checks below, all of which may read it.
        prefs = c = getSharedPreferences("messages", 0);
        prefsEditor = editor = prefs.edit();
        prefsEditor.commit();
        AppInitializer.init(this);
        AGMG_SplashActivity.initPrefs(this);

        // The system flag takes precedence. With system=false and dark=true the mode is 2; with
        // both false it is 1.
        if (isSystemTheme()) {
            // follow the system theme
            ThemeManager.setMode(-1);
        } else if (isDarkTheme()) {
            // the saved theme state is dark, so set the Dark mode
            ThemeManager.setMode(2);
        } else {
            // otherwise set Light mode
            ThemeManager.setMode(1);
        }
    }
}
