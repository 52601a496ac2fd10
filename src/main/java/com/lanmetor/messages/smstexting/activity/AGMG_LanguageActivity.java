/*
 * Shows the language picker, both during onboarding and when opened from the privacy path.
 * onCreate inflates the binding, then chooses which header and next button to show from the "come"
 * extra. It reads the stored language and keeps the languagePending flag in step with it, loads a
 * native ad, and fills a two-column grid with the fixed language list. The shared static
 * AGMG_SplashActivity.appPrefs and nativeAdManager are created on demand here. onResume sets the
 * theme mode and the system bar colours and icon contrast from the app's mode setting.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_LanguageModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AdResultListener;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.GroupAdapterHost;
import unnamed.LanguageBinding;
import unnamed.LanguageSelectClickListener;
import unnamed.LinkPreviewHandler;
import unnamed.LocationCard;
import unnamed.LogUtils;
import unnamed.NativeAdManager;
import unnamed.ThemeManager;
import unnamed.SelectionListener;
import unnamed.TouchFeedbackListener;
import unnamed.ViewInsets;

public class AGMG_LanguageActivity extends BaseActivity {
    /**
     * View binding; its fields are read through casts to the concrete widget types.
     */
    public LanguageBinding binding;
    /**
     * Preference reader that supplies the stored AppLanguage and AppLanguageCode values.
     */
    public LocationCard prefs;
    public String appLanguage, appLanguageCode;
    public static final int androidx_core_view_acc_act_mask = 0;
    /**
     * The languages in display order, shared with languageAdapter.
     */
    public ArrayList languages;
    public GroupAdapterHost languageAdapter;
    public boolean selected = false;

    /**
     * Static entry point so outside listener objects can trigger the default back handling, which
     * otherwise can only be reached through super.
     */
    public static void goBack(AGMG_LanguageActivity objLanguageActivity) {
        objLanguageActivity.callSuperOnBackPressed();
    }

    /**
     * Shows an ad in adContainer only when ads are enabled, with a small shimmer layout in place
     * while it loads. When ads are off, the whole ad layout is hidden. Any exception is logged
     * with a "slSetAds: " prefix instead of crashing onCreate.
     */
    public final void loadNativeAd(String id) {
        try {
            if (AGMG_SplashActivity.appPrefs == null) {
                AGMG_SplashActivity.appPrefs = new AppPreferences(this);
            }
            if (AGMG_SplashActivity.appPrefs.isAdEnabled()) {
                // One NativeAdManager is created lazily and kept in a static field, so later
                // screens reuse it.
                if (AGMG_SplashActivity.nativeAdManager == null) {
                    AGMG_SplashActivity.nativeAdManager = new NativeAdManager();
                }
                AGMG_SplashActivity.nativeAdManager.loadAd(this, id, (FrameLayout) binding.adContainer,
                        R.layout.ad_shimmer_layout_small, new AdResultListener(this, 4));
            } else {
                ((CircularRevealLinearLayout) binding.adLayout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.logError(e, new StringBuilder("slSetAds: "), "AGMG_LanguageActivity");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LanguageBinding.inflate(getLayoutInflater());
        setContentView((CircularRevealRelativeLayout) binding.root);
        View rootView = findViewById(R.id.root);
        LinkPreviewHandler insetsHandler = new LinkPreviewHandler(11);
        ViewInsets.setOnApplyWindowInsetsListener(rootView, insetsHandler);
        if (AGMG_SplashActivity.appPrefs == null) {
            AGMG_SplashActivity.appPrefs = new AppPreferences(this);
        }
        // A missing "come" extra throws NullPointerException from requireNonNull, so callers must
        // always supply it. "privacy" (any case) hides the next button and the normal title and
        // shows the privacy title.
        if (Objects.requireNonNull(getIntent().getStringExtra("come")).equalsIgnoreCase("privacy")) {
            ((CircularRevealLinearLayout) binding.nextLayout).setVisibility(View.GONE);
            ((AGMG_CustomTextView) binding.titleText).setVisibility(View.GONE);
            ((AGMG_CustomTextView) binding.privacyTitleText).setVisibility(View.VISIBLE);
        } else {
            ((CircularRevealLinearLayout) binding.nextLayout).setVisibility(View.VISIBLE);
            ((AGMG_CustomTextView) binding.titleText).setVisibility(View.VISIBLE);
            ((AGMG_CustomTextView) binding.privacyTitleText).setVisibility(View.GONE);
        }
        Resources.getSystem().getConfiguration().getLocales().get(0);
        prefs = new LocationCard(this, 3);
        appLanguage = prefs.getString("AppLanguage");
        appLanguageCode = prefs.getString("AppLanguageCode");
        // An empty stored language means none has been chosen yet, so the pending flag is set to
        // TRUE. This only happens when the flag is currently FALSE; a null flag is left unchanged.
        if (appLanguage.equalsIgnoreCase("")) {
            if (Boolean.FALSE.equals(AGMG_SplashActivity.appPrefs.getLanguagePending())) {
                AGMG_SplashActivity.appPrefs.setLanguagePending(Boolean.TRUE);
            }
            appLanguage = "";
            appLanguageCode = "";
        } else if (Boolean.TRUE.equals(AGMG_SplashActivity.appPrefs.getLanguagePending())) {
            AGMG_SplashActivity.appPrefs.setLanguagePending(Boolean.FALSE);
        }
        // The ad id comes from preferences, with the literal as the fallback when the key has
        // never been saved.
        String id = ((SharedPreferences) AGMG_SplashActivity.appPrefs.preferences)
                .getString("nativeAdsLanguageScreenOne",
                        "google#ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX#true#true@google#ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX#true#true");
        loadNativeAd(id);

        // Every entry starts unselected (last argument false); the selection is then driven by
        // SelectionListener through the adapter.
        languages = new ArrayList<>();
        languages.add(new AGMG_LanguageModel("fr", "French", "français", R.drawable.lang_french, false));
        languages.add(new AGMG_LanguageModel("en", "English", "English", R.drawable.lang_english, false));
        languages.add(new AGMG_LanguageModel("af", "Afrikaans", "Afrikaans", R.drawable.lang_afrikaans, false));
        languages.add(new AGMG_LanguageModel("ar", "Arabic", "عربى", R.drawable.lang_arabic, false));
        languages.add(new AGMG_LanguageModel("zh", "Chinese Simplified", "中国人", R.drawable.lang_chinese, false));
        languages.add(new AGMG_LanguageModel("nl", "Dutch", "Duits", R.drawable.lang_dutch, false));
        languages.add(new AGMG_LanguageModel("fil", "Filipino", "Filipino", R.drawable.lang_filipino, false));
        languages.add(new AGMG_LanguageModel("de", "German", "German", R.drawable.lang_german, false));

        languages.add(new AGMG_LanguageModel("id", "Indonesian", "bahasa Indonesia", R.drawable.lang_indonesian, false));
        languages.add(new AGMG_LanguageModel("it", "Italian", "Italiana", R.drawable.lang_italian, false));
        languages.add(new AGMG_LanguageModel("ja", "Japanese", "日本", R.drawable.lang_japanese, false));

        languages.add(new AGMG_LanguageModel("ko", "Korean", "Korean", R.drawable.lang_korean, false));

        languages.add(new AGMG_LanguageModel("ms", "Malay", "Melayu", R.drawable.lang_malay, false));
        languages.add(new AGMG_LanguageModel("pt", "Portuguese", "português", R.drawable.lang_portuguese, false));
        languages.add(new AGMG_LanguageModel("ro", "Romanian", "Română", R.drawable.lang_romanian, false));

        languages.add(new AGMG_LanguageModel("ru", "Russian", "русский", R.drawable.lang_russian, false));
        languages.add(new AGMG_LanguageModel("si", "Sinhala", "සිංහල", R.drawable.lang_sinhala, false));

        languages.add(new AGMG_LanguageModel("es", "Spanish", "Española", R.drawable.lang_spanish, false));
        languages.add(new AGMG_LanguageModel("th", "Thai", "ไทย", R.drawable.lang_thai, false));
        languages.add(new AGMG_LanguageModel("tr", "Turkish", "Türk", R.drawable.lang_turkish, false));
        languages.add(new AGMG_LanguageModel("ur", "Urdu ", "اردو", R.drawable.lang_urdu, false));
        languages.add(new AGMG_LanguageModel("vi", "Vietnames ", "Tiếng Việt", R.drawable.lang_vietnames, false));
        languageAdapter = new GroupAdapterHost(this, languages, new SelectionListener(this, 7), 1);
        getApplicationContext();
        // Two columns: the 22 entries below fill 11 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        ((RecyclerView) binding.languageList).setLayoutManager(gridLayoutManager);
        ((RecyclerView) binding.languageList).setItemViewCacheSize(20);
        ((RecyclerView) binding.languageList).setHasFixedSize(true);
        ((RecyclerView) binding.languageList).setAdapter(languageAdapter);
        ((CircularRevealLinearLayout) binding.nextLayout).setOnTouchListener(new TouchFeedbackListener(this, 9));
        ((CircularRevealLinearLayout) binding.nextLayout).setOnClickListener(new LanguageSelectClickListener(this, 0));
        ((MaterialTextView) binding.actionText).setOnClickListener(new LanguageSelectClickListener(this, 1));


    }

    @Override
    public final void onResume() {
        super.onResume();
        // System mode: the light status and navigation bar icon flags are set on O and later only
        // when the current uiMode is not night. Below O the flags stay unchanged and only the bar
        // colours are set.
        if (AGMG_MasterClass.isSystemMode()) {
            ThemeManager.setMode(-1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Example: if the night bits of uiMode equal UI_MODE_NIGHT_YES, the flags become
                // 0, so both light-icon flags are cleared.
                boolean night = (getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                getWindow().getDecorView().setSystemUiVisibility(night ? 0 : (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));

            }
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));
        } else if (AGMG_MasterClass.isDarkMode()) {
            ThemeManager.setMode(2);
            int sdkInt = Build.VERSION.SDK_INT;

            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
            View decor = getWindow().getDecorView();
            // The navigation bit is cleared first; the status mask below rereads the flags, so
            // both clears hold.
            if (sdkInt >= Build.VERSION_CODES.O)
                getWindow().getDecorView().setSystemUiVisibility(
                        decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            decor.setSystemUiVisibility(
                    decor.getSystemUiVisibility()
                            & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));
        } else {
            ThemeManager.setMode(1);
            int sdkInt = Build.VERSION.SDK_INT;

            // In light mode, setSystemUiVisibility replaces the whole flag set, unlike the masking
            // in the dark branch. On O and later the next call replaces it again to add light
            // navigation icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (sdkInt >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

            }
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));

            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));


        }


    }

    /**
     * Private wrapper that gives the static goBack access to super.onBackPressed.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }


}
