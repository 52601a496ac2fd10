/*
 * Hosts one fragment chosen by the integer extra "Home" under an optional banner ad, and styles
 * the system bars for the current theme. onCreate binds the four required views by hand, throwing
 * with the resource name of the first one missing, then loads ads through the shared
 * AGMG_SplashActivity objects and places the fragment with showFragment. Every fragment except
 * TextInputOwner gets an ActionHandler on this activity with its own index, 0 to 6. Back finishes
 * the activity, and onResume and onPause flip AGMG_MasterClass.defaultFlag while
 * resumedFromSettings is true.
 */
package com.lanmetor.messages.smstexting.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import java.util.Objects;

import unnamed.BannerAds;
import unnamed.ChatActivityShowBinding;
import unnamed.DecorationPickerFragment;
import unnamed.ChatFragment;
import unnamed.PrimaryInterstitialLoader;
import unnamed.ConversationClickListener;
import unnamed.TextInputOwner;
import unnamed.AdAdapterHolder;
import unnamed.ThemeManager;
import unnamed.InsetsListener;
import unnamed.ActionHandler;
import unnamed.ViewInsetsCompat;
import unnamed.BaseActivity;
import unnamed.ObjectDispatcher;
import unnamed.ViewFinder;
import androidx.core.content.ContextCompat;
import unnamed.FontFragment;

public class AGMG_ShowActivity extends BaseActivity {
    /**
     * The default for the Home extra is this value plus one, so a missing extra means 1.
     */
    public static final int DEFAULT_EXTRA_VALUE = 0;
    public final String extraKey = "Home";
    /**
     * This class never sets it to true. When it is true, onPause clears
     * AGMG_MasterClass.defaultFlag, and the next onResume sets the flag back and resets this
     * field.
     */
    public boolean resumedFromSettings = false;
    public ChatActivityShowBinding binding;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26, where no orientation is requested.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Inflated without a parent so it can become the content view once all four views are
        // found.
        View view = getLayoutInflater().inflate(R.layout.chat_activity_show, null, false);
        // Id of the view currently being looked up, reported if it is missing
        int missingId = R.id.adsFrameLayout;
        // Each successful lookup moves missingId to the next id, so the exception names the first
        // view absent from the layout. Only when all four exist does the method return early.
        FrameLayout adsFrameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.adsFrameLayout);
        if (adsFrameLayout != null) {
            missingId = R.id.layoutOFBannerAds;
            CircularRevealLinearLayout layoutOfBannerAds =
                    (CircularRevealLinearLayout) ViewFinder.findChildViewById(view, R.id.layoutOFBannerAds);
            if (layoutOfBannerAds != null) {
                // The root is cast rather than looked up, so a layout whose root has another type
                // fails with ClassCastException instead of the missing-view message.
                CircularRevealRelativeLayout rootLayout = (CircularRevealRelativeLayout) view;
                missingId = R.id.shimmerLayout;
                FrameLayout shimmerLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.shimmerLayout);
                if (shimmerLayout != null) {
                    missingId = R.id.showFragment;
                    FrameLayout showFragmentLayout =
                            (FrameLayout) ViewFinder.findChildViewById(view, R.id.showFragment);
                    if (showFragmentLayout != null) {
                        ChatActivityShowBinding layoutBinding = new ChatActivityShowBinding();
                        layoutBinding.primary = adsFrameLayout;
                        layoutBinding.secondary = layoutOfBannerAds;
                        layoutBinding.tertiary = shimmerLayout;
                        layoutBinding.queue = showFragmentLayout;
                        binding = layoutBinding;
                        setContentView(rootLayout);
                        ViewInsetsCompat.setInsetsListener(findViewById(R.id.main), new InsetsListener(2));
                        if (AGMG_SplashActivity.adSettings == null) {
                            AGMG_SplashActivity.adSettings = new ObjectDispatcher(this);
                        }
                        if (AGMG_SplashActivity.adSettings.isAppAds()) {
                            if (AGMG_SplashActivity.bannerAds == null) {
                                AGMG_SplashActivity.bannerAds = new BannerAds();
                            }
                            // requireNonNull stops a null unit id before loadBanner.
                            String bannerAdsThree = AGMG_SplashActivity.adSettings.getBannerAdsThree();
                            Objects.requireNonNull(bannerAdsThree);
                            AGMG_SplashActivity.bannerAds.loadBanner(this, bannerAdsThree,
                                    (FrameLayout) binding.tertiary, (FrameLayout) binding.primary,
                                    new ObjectDispatcher(this, 8));
                            if (AGMG_SplashActivity.interstitialEnabled) {
                                if (AGMG_SplashActivity.interstitialLoader == null) {
                                    AGMG_SplashActivity.interstitialLoader = new PrimaryInterstitialLoader();
                                }
                                AGMG_SplashActivity.interstitialLoader.showProgressDialog(this,
                                        new ConversationClickListener(this, 7));
                            }
                        } else {
                            ((CircularRevealLinearLayout) binding.secondary).setVisibility(View.GONE);
                        }
                        // Each value selects at most one fragment. Values with no branch, such as
                        // 3, 7 or 10, leave the container empty.
                        int dataReceived = getIntent().getIntExtra(extraKey, DEFAULT_EXTRA_VALUE + 1);
                        if (dataReceived == 1) {
                            // A missing extra gives 1, so the font fragment is shown.
                            FontFragment fontStyleFragment = new FontFragment();
                            fontStyleFragment.actionHandler = new ActionHandler(this, 0);
                            showFragment(fontStyleFragment);
                        }

                        if (dataReceived == 2) {
                            showFragment(new DecorationPickerFragment(new ActionHandler(this, 1)));
                        }
                        if (dataReceived == 4) {
                            showFragment(new TextInputOwner());
                        }
                        if (dataReceived == 5) {
                            AdAdapterHolder fragment = new AdAdapterHolder(0);
                            fragment.actionHandler = new ActionHandler(this, 2);
                            showFragment(fragment);
                        }
                        if (dataReceived == 6) {
                            // ChatFragment takes its callback through sharedState rather than
                            // actionHandler; only mode 1 also gets an empty repeats string.
                            ChatFragment recycler = new ChatFragment(1);
                            recycler.repeats = "";
                            recycler.sharedState = new ActionHandler(this, 3);
                            showFragment(recycler);
                        }
                        if (dataReceived == 8) {
                            ChatFragment chatFragment = new ChatFragment(0);
                            chatFragment.sharedState = new ActionHandler(this, 4);
                            showFragment(chatFragment);
                        }
                        if (dataReceived == 9) {
                            AdAdapterHolder fragment = new AdAdapterHolder(2);
                            fragment.actionHandler = new ActionHandler(this, 5);
                            showFragment(fragment);
                        }
                        if (dataReceived == 11) {
                            // This AdAdapterHolder gets its handler through the constructor rather
                            // than the field.
                            showFragment(new AdAdapterHolder(new ActionHandler(this, 6)));
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Replaces whatever sits in showFragment without a back-stack entry, so back never returns to
     * an earlier fragment. commit() runs asynchronously and throws IllegalStateException if called
     * after the state is saved; here it is only called from onCreate.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        @SuppressLint("CommitTransaction")
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.showFragment, fragment, null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so fragment back handling is skipped and back always closes the
        // activity.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (resumedFromSettings) {
            resumedFromSettings = false;
            AGMG_MasterClass.defaultFlag = true;
        }
        if (AGMG_MasterClass.isSystemTheme()) {
            ThemeManager.setDefaultNightMode(-1);
            int SDK_INT = Build.VERSION.SDK_INT;
            View decor = getWindow().getDecorView();
            // A night system theme keeps light bar icons on the dark app_bg.
            boolean night = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            decor.setSystemUiVisibility(night ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            if (SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(night ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));
        } else if (AGMG_MasterClass.isDarkTheme()) {
            // Dark theme clears only the light-status flag and, from API 26, the light-navigation
            // flag, keeping any other flags, so the bar icons turn light on app_bg. The navigation
            // colour is set twice with the same value.
            int SDK_INT = Build.VERSION.SDK_INT;
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
            View decor = getWindow().getDecorView();

            if (SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(
                        decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));
        } else {
            // Light theme sets the light-status-bar flag, and from API 26 also the
            // navigation-bar flag. The final call sets only the status-bar flag, so it drops the
            // navigation-bar flag again.
            int SDK_INT = Build.VERSION.SDK_INT;
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            if (SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));
            Window window = getWindow();
            // A status-bar colour takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // on the window.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears defaultFlag only while resumedFromSettings is set; onResume restores it.
        if (resumedFromSettings) {
            AGMG_MasterClass.defaultFlag = false;
        }
    }
}
