/*
 * Builds its own binding by inflating activity_language_select and looking up the views other
 * classes touch. It then fills a two-column grid from a fixed table of language rows, marking the
 * row whose code matches the saved code. Taps go to SelectionListener kind 8. Done checks
 * appLanguageCode, writes appLanguage to preferences, saves the code through PreferenceKeys and
 * finishes. loadNativeAd puts a native ad in adFrame when ads are on and hides the ad container
 * otherwise.
 */
package com.lanmetor.messages.smstexting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_LanguageModel;

import java.util.ArrayList;

import unnamed.AdResultListener;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.GroupAdapterHost;
import unnamed.LocationCard;
import unnamed.NativeAdManager;
import unnamed.PreferenceKeys;
import unnamed.SelectionListener;

/**
 * The language picker outside onboarding: the same grid (the saved language marked); Done saves
 * the chosen language, applies it and closes.
 */
public class AGMG_LanguageSelectActivity extends BaseActivity {
    public Binding binding;
    public LocationCard prefs;
    public String appLanguage, appLanguageCode;
    public boolean selected = false;
    public ArrayList<AGMG_LanguageModel> languages = new ArrayList<>();

    /** The views of activity_language_select that other classes touch. */
    public static class Binding {
        public View root;
        public FrameLayout adFrame;
        /**
         * adContainer and layoutAds are one view under two names.
         */
        public CircularRevealLinearLayout adContainer, layoutAds;
        public RecyclerView languageList;
    }

    /**
     * Needs binding, so it can only run after onCreate, and AGMG_SplashActivity.appPrefs must be
     * set, which onCreate makes sure of.
     */
    public final void loadNativeAd(String id) {
        if (AGMG_SplashActivity.appPrefs.isAdEnabled()) {
            if (AGMG_SplashActivity.nativeAdManager == null) {
                AGMG_SplashActivity.nativeAdManager = new NativeAdManager();
            }
            // The manager is created once and shared through the static; this screen passes its
            // frame, a small shimmer layout and AdResultListener kind 5.
            AGMG_SplashActivity.nativeAdManager.loadAd(this, id, binding.adFrame, R.layout.ad_shimmer_layout_small, new AdResultListener(this, 5));
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding();
        binding.root = getLayoutInflater().inflate(R.layout.activity_language_select, null, false);
        binding.adFrame = binding.root.findViewById(R.id.adFrame);
        // A single lookup fills both names, so hiding adContainer also hides layoutAds.
        binding.adContainer = binding.layoutAds = binding.root.findViewById(R.id.adContainer);
        binding.languageList = binding.root.findViewById(R.id.languageList);
        setContentView(binding.root);
        if (AGMG_SplashActivity.appPrefs == null) {
            AGMG_SplashActivity.appPrefs = new AppPreferences(this);
        }
        // LocationCard kind 3 is the preference store here: getString reads the saved keys and its
        // editor writes them.
        prefs = new LocationCard(this, 3);
        appLanguage = prefs.getString("AppLanguage");
        appLanguageCode = prefs.getString("AppLanguageCode");
        // Each row is the code, the English name and the native name; only the code is compared
        // and saved.
        String[][] rows = {{"fr", "French", "français"}, {"en", "English", "English"}, {"af", "Afrikaans", "Afrikaans"},
                {"ar", "Arabic", "عربى"}, {"zh", "Chinese Simplified", "中国人"}, {"nl", "Dutch", "Duits"},
                {"fil", "Filipino", "Filipino"}, {"de", "German", "German"}, {"id", "Indonesian", "bahasa Indonesia"},
                {"it", "Italian", "Italiana"}, {"ja", "Japanese", "日本"}, {"ko", "Korean", "Korean"}, {"ms", "Malay", "Melayu"},
                {"pt", "Portuguese", "português"}, {"ro", "Romanian", "Română"}, {"ru", "Russian", "русский"},
                {"si", "Sinhala", "සිංහල"}, {"es", "Spanish", "Española"}, {"th", "Thai", "ไทย"}, {"tr", "Turkish", "Türk"},
                {"ur", "Urdu ", "اردو"}, {"vi", "Vietnames ", "Tiếng Việt"}};
        for (String[] row : rows) {
            // equalsIgnoreCase with a null saved code just returns false, so with nothing saved no
            // row is marked.
            languages.add(new AGMG_LanguageModel(row[0], row[1], row[2], R.drawable.lang_flag, row[0].equalsIgnoreCase(appLanguageCode)));
        }
        binding.languageList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.languageList.setAdapter(new GroupAdapterHost(this, languages, new SelectionListener(this, 8), 2));
        binding.root.findViewById(R.id.actionText).setOnClickListener(view -> {
            // An empty code means nothing has been chosen; Done then only shows a toast and the
            // screen stays open.
            if (appLanguageCode.isEmpty()) {
                Toast.makeText(this, getString(R.string.please_select_language), Toast.LENGTH_SHORT).show();
                return;
            }
            // commit writes synchronously, so the name is stored before the screen closes.
            prefs.editor.putString("AppLanguage", appLanguage).commit();
            PreferenceKeys.saveLanguage(this, appLanguageCode);
            finish();
        });
    }
}
