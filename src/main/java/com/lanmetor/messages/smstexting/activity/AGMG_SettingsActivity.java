/*
 * Inflates the layout by hand and wraps its views in SettingsViewBinding. Stored values from
 * AGMG_MasterClass then set the bubble preview, group label, own number and switch states. Rows
 * report to SettingsClickListener by index, and switches report to SettingsSwitchListener or
 * LinkPreviewHandler by kind. refreshTheme, applyDarkColors and applyLightColors are public
 * helpers for changing this window's night mode and bar colours.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import unnamed.BaseActivity;
import unnamed.BubbleColorAdapter;
import androidx.core.content.ContextCompat;
import unnamed.LinkPreviewHandler;
import unnamed.SettingsClickListener;
import unnamed.SettingsSwitchListener;
import unnamed.SettingsViewBinding;

/**
 * The settings screen: bubble colour (0), font size (1), back (2), notification settings (3),
 * group messaging (4), theme (5) and own number (6) rows, the dark, delete-OTP and spam switches,
 * and the language row (the language picker).
 */
public class AGMG_SettingsActivity extends BaseActivity {
    public static int screenState;
    public static int settingValue;

    public SettingsViewBinding binding;
    public AGMG_SettingsActivity settingsActivity;
    public Context context;
    public BubbleColorAdapter bubbleColorAdapter;
    public int bubbleColorIndex;
    public int[] gradientStartColors;
    public int[] gradientEndColors;
    public boolean openedNotificationSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        setContentView(root);
        // SettingsViewBinding takes its views by position, so this argument order must match its
        // parameters or its fields point at the wrong views.
        binding = new SettingsViewBinding((CircularRevealRelativeLayout) root, findViewById(R.id.tvPageTitle),
                findViewById(R.id.tvSmsBubbleLabel), findViewById(R.id.innerFrameContainer), findViewById(R.id.appbar),
                findViewById(R.id.swOnOff), findViewById(R.id.swRemoveDuplicate), findViewById(R.id.tvUnicode),
                findViewById(R.id.cvSelf), findViewById(R.id.cvReal), findViewById(R.id.cvCollapsing),
                findViewById(R.id.cardView3), findViewById(R.id.collapsing), findViewById(R.id.switchButton),
                findViewById(R.id.textView), findViewById(R.id.crLin1), findViewById(R.id.tvResetPrefDesc),
                findViewById(R.id.crLin2), findViewById(R.id.crLin3), findViewById(R.id.crLin4), findViewById(R.id.crLin5),
                findViewById(R.id.crLin6), findViewById(R.id.adsTemplate), findViewById(R.id.divider),
                findViewById(R.id.imvContactSale), findViewById(R.id.tvOnline), findViewById(R.id.textView7),
                findViewById(R.id.crLin7), findViewById(R.id.main), findViewById(R.id.swOnline), findViewById(R.id.textView8),
                findViewById(R.id.textView9), findViewById(R.id.swOnline2), findViewById(R.id.swOnline4),
                findViewById(R.id.swOnline5), findViewById(R.id.toolbar), findViewById(R.id.tvHindiEnable),
                findViewById(R.id.tvHindiEnableDesc), findViewById(R.id.tvPwEvent), findViewById(R.id.tvPwEventDesc),
                findViewById(R.id.tvSortMsg), findViewById(R.id.tvSortMsgDesc), findViewById(R.id.tvBackupDesc),
                findViewById(R.id.msgGroup), findViewById(R.id.divider1), findViewById(R.id.divider2),
                findViewById(R.id.divider3));
        settingsActivity = this;
        context = this;

        bubbleColorAdapter = new BubbleColorAdapter(this);
        gradientStartColors = bubbleColorAdapter.startColors;
        gradientEndColors = bubbleColorAdapter.endColors;
        // One index selects the same slot in both colour arrays, defaulting to 0; a stored value
        // beyond the arrays' length would throw when the preview is built.
        bubbleColorIndex = AGMG_MasterClass.prefs.getInt("bubbleColor", 0);
        // TR_BL runs the gradient from top-right to bottom-left, so index 2 blends startColors[2]
        // into endColors[2].
        binding.iconImage.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TR_BL,
                new int[]{gradientStartColors[bubbleColorIndex], gradientEndColors[bubbleColorIndex]}));
        // A short-lived kind-0 listener is used here only to set the group label from the current
        // group SMS setting.
        new SettingsSwitchListener(this, 0).updateGroupLabel(AGMG_MasterClass.isGroupSms());
        // The key is read exactly as "enteredOhone", so it has to match whatever writes the
        // number; with nothing stored the field stays empty.
        binding.infoTwo.setText(AGMG_MasterClass.prefs.getString("enteredOhone", ""));

        binding.sectionOne.setOnClickListener(new SettingsClickListener(this, 0));
        binding.sectionTwo.setOnClickListener(new SettingsClickListener(this, 1));
        binding.toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 2));
        binding.sectionFour.setOnClickListener(new SettingsClickListener(this, 3));
        binding.sectionRelative.setOnClickListener(new SettingsClickListener(this, 4));
        binding.sectionThree.setOnClickListener(new SettingsClickListener(this, 5));
        binding.sectionFive.setOnClickListener(new SettingsClickListener(this, 6));
        binding.hintText.setOnClickListener(v -> startActivity(new Intent(this, AGMG_LanguageSelectActivity.class)));

        // Checked only for an explicit dark choice: while the system theme is followed the switch
        // shows off, even when the stored theme is dark.
        binding.switchPrimary.setChecked(!AGMG_MasterClass.isSystemTheme() && AGMG_MasterClass.isDarkTheme());
        // Both states are set before their listeners are attached, so these setChecked calls
        // trigger no handler.
        binding.switchSecondary.setChecked(AGMG_MasterClass.prefs.getBoolean("deleteotp", false));
        SettingsSwitchListener themeSwitch = new SettingsSwitchListener(this, 1);
        binding.switchPrimary.setOnCheckedChangeListener((button, isChecked) -> {
            // Turning the switch either way is an explicit choice, so the system theme is no
            // longer followed.
            AGMG_MasterClass.prefsEditor.putBoolean("system", false);
            // themeSwitch is created once outside the lambda, so every toggle goes to the same
            // instance.
            themeSwitch.onToggled(isChecked);
        });
        binding.switchSecondary.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
        // The spam switch (LinkPreviewHandler kind 25 stores "spamEnabled"): a thread whose message
        // is a known spam text shows the spam banner.
        binding.switchTertiary.setChecked(AGMG_MasterClass.prefs.getBoolean("spamEnabled", false));
        binding.switchTertiary.setOnCheckedChangeListener(new LinkPreviewHandler(25));
    }

    /** Applies the app's night mode to this screen at once. */
    public void refreshTheme() {
        getDelegate().applyDayNight();
    }

    public void applyDarkColors() {
        // Both bars use ori_black, and clearing the flags to 0 drops the light-bar flags so bar
        // icons are drawn light on the dark bars.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.ori_black));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.ori_black));
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    public void applyLightColors() {
        // The light-bar flags ask for dark icons on the status_bar_color bars, the opposite of
        // applyDarkColors.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.status_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
