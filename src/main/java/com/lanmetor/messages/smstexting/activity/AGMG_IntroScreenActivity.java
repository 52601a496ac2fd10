/*
 * Runs the onboarding intro: a swipeable pager of intro pages with a spring dots indicator, plus a
 * static step that ends onboarding and picks the next screen. onCreate inflates the layout, checks
 * that both required child views exist, builds the binding and styles the window. It then attaches
 * the pager adapter and page listener, and only after that attaches the dots, which need an
 * adapter. openNextScreen writes to the static AGMG_PermissionActivity.appPrefs, which onCreate
 * creates if it is null, so onCreate has to run first.
 */
package com.lanmetor.messages.smstexting.activity;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;


import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.EdgeToEdgeHelper;
import unnamed.InsetsControllerImpl;
import unnamed.InsetsControllerImpl20;
import unnamed.InsetsControllerImpl26;
import unnamed.InsetsControllerImpl30;
import unnamed.IntroPageListener;
import unnamed.IntroPagerAdapter;
import unnamed.LinkPreviewHandler;
import unnamed.LocationCard;
import unnamed.RoleIntentFactory;
import unnamed.ViewFinder;
import unnamed.ViewInsets;

public class AGMG_IntroScreenActivity extends BaseActivity {
    public LocationCard binding;
    public static final int androidx_core_view_acc_act_mask = 0;
    public int currentPage = 0;


    /**
     * Marks onboarding done, then routes the user. If the app does not hold the default SMS role,
     * it goes to AGMG_SetDefaultActivity. If it holds the role and permission is granted, it goes
     * to the main screen. Otherwise it goes to AGMG_PermissionActivity. Each branch finishes the
     * intro so Back does not return to it.
     */
    public static void openNextScreen(AGMG_IntroScreenActivity objIntroScrActivity) {
        ((SharedPreferences) AGMG_PermissionActivity.appPrefs.preferences).edit().putBoolean("onBording", true).apply();

        boolean isDefaultSmsApp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = objIntroScrActivity.getSystemService(RoleManager.class);
            // On Q and later, a device where the role is unavailable counts as not the default, so
            // it is sent to the set-default screen.
            isDefaultSmsApp = RoleIntentFactory.isRoleAvailable(roleManager) ? RoleIntentFactory.isRoleHeld(roleManager) : false;
        } else {
            // Before Q, the package names are compared; if getDefaultSmsPackage returns null,
            // String.equals gives false.
            isDefaultSmsApp = objIntroScrActivity.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(objIntroScrActivity));
        }

        if (isDefaultSmsApp) {
            // Boolean.TRUE.equals treats a null permission flag as not granted, which leads to the
            // permission screen.
            if (Boolean.TRUE.equals(AGMG_SplashActivity.appPrefs.getPermissionGranted())) {
                Intent intent = new Intent(objIntroScrActivity, AGMG_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                objIntroScrActivity.startActivity(intent);
                objIntroScrActivity.finish();
            } else {
                Intent intent = new Intent(objIntroScrActivity, AGMG_PermissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The "no" value for "showBack" is passed on to the permission screen.
                intent.putExtra("showBack", "no");
                objIntroScrActivity.startActivity(intent);
                objIntroScrActivity.finish();
            }

        } else {
            Intent intent = new Intent(objIntroScrActivity, AGMG_SetDefaultActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("From", true);
            objIntroScrActivity.startActivity(intent);

            // The custom slide animation is set right after startActivity, so it replaces the
            // default transition.
            objIntroScrActivity.overridePendingTransition(R.anim.right_enter, R.anim.left_exit);
            objIntroScrActivity.finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        View view = getLayoutInflater().inflate(R.layout.activity_intro_screen, null, false);
        // id reported when a required child view is missing
        int missingId = R.id.dotIndicator;
        SpringDotsIndicator dotIndicator = (SpringDotsIndicator) ViewFinder.findChildViewById(view, R.id.dotIndicator);
        if (dotIndicator != null) {
            // missingId moves forward before each lookup, so the exception at the end names the
            // first child that was not found.
            missingId = R.id.introImgViewPager;
            ViewPager introImgViewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.introImgViewPager);
            if (introImgViewPager != null) {
                CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) view;
                // The binding holds the root, the indicator and the pager; later code reaches them
                // through its indicatorView and pagerView fields.
                binding = new LocationCard(root, dotIndicator, introImgViewPager, 4);
                setContentView(root);
                View mainView = findViewById(R.id.main);
                LinkPreviewHandler insetsHandler = new LinkPreviewHandler(10);
                ViewInsets.setOnApplyWindowInsetsListener(mainView, insetsHandler);
                Window window = getWindow();
                View decorView = getWindow().getDecorView();
                SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
                int sdkInt = Build.VERSION.SDK_INT;
                InsetsControllerImpl windowInsetsController;
                // The window controller is chosen by API level (30+, 26+, else 20); all three give
                // dark status-bar icons through setLightStatusBars(true).
                if (sdkInt >= 30) {
                    InsetsControllerImpl30 controller30 = new InsetsControllerImpl30(window.getInsetsController(), keyboardController);
                    windowInsetsController = controller30;
                    controller30.window = window;
                } else {
                    windowInsetsController = sdkInt >= 26
                            ? new InsetsControllerImpl26(window, keyboardController)
                            : new InsetsControllerImpl20(window, keyboardController);
                }
                windowInsetsController.setLightStatusBars(true);
                // Creating the shared preferences here means openNextScreen can reach them later,
                // even when the intro is the first screen opened.
                if (AGMG_PermissionActivity.appPrefs == null) {
                    AGMG_PermissionActivity.appPrefs = new AppPreferences(this);
                }
                IntroPagerAdapter introAdapter = new IntroPagerAdapter(this, binding, new AppPreferences(this, 4));
                ((ViewPager) binding.pagerView).setAdapter(introAdapter);

                ((ViewPager) binding.pagerView).addOnPageChangeListener(new IntroPageListener(this, introAdapter));
                SpringDotsIndicator springDotsIndicator = (SpringDotsIndicator) binding.indicatorView;
                ViewPager viewPager = (ViewPager) binding.pagerView;
                PagerAdapter adapter = viewPager.getAdapter();
                // setAdapter was called just above, so this guard only fails if that order
                // changes.
                if (adapter == null) {
                    throw new IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator");
                }
                // The library's attachTo keeps the dots in step with the adapter's page count.
                springDotsIndicator.attachTo(viewPager);
                // Returning here skips the missing-view exception below.
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
