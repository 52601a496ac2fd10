package com.lanmetor.messages.smstexting.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import unnamed.ActivitySettingsBinding;
import unnamed.BaseActivity;
import unnamed.BubbleColorAdapter;
import unnamed.ContextCompat;
import unnamed.SettingsClickListener;
import unnamed.SettingsSwitchListener;

/**
 * The settings screen: bubble colour (0), font size (1), back (2), notification settings (3),
 * group messaging (4), theme (5) and own number (6) rows, the dark and delete-OTP switches.
 */
public class AGMG_SettingsActivity extends BaseActivity {
    public static int screenState;
    public static int settingValue;

    public ActivitySettingsBinding binding;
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
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        settingsActivity = this;
        context = this;

        bubbleColorAdapter = new BubbleColorAdapter(this);
        gradientStartColors = bubbleColorAdapter.startColors;
        gradientEndColors = bubbleColorAdapter.endColors;
        bubbleColorIndex = AGMG_MasterClass.prefs.getInt("bubbleColor", 0);
        binding.bubbleColorView.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TR_BL,
                new int[]{gradientStartColors[bubbleColorIndex], gradientEndColors[bubbleColorIndex]}));
        new SettingsSwitchListener(this, 0).updateGroupLabel(AGMG_MasterClass.isGroupSms());

        binding.bubbleColorLayout.setOnClickListener(new SettingsClickListener(this, 0));
        binding.fontSizeLayout.setOnClickListener(new SettingsClickListener(this, 1));
        binding.backButton.setOnClickListener(new SettingsClickListener(this, 2));
        binding.notificationLayout.setOnClickListener(new SettingsClickListener(this, 3));
        binding.groupMessageLayout.setOnClickListener(new SettingsClickListener(this, 4));
        binding.themeLayout.setOnClickListener(new SettingsClickListener(this, 5));
        binding.phoneNumberLayout.setOnClickListener(new SettingsClickListener(this, 6));

        binding.darkSwitch.setChecked(!AGMG_MasterClass.isSystemTheme() && AGMG_MasterClass.isDarkTheme());
        binding.deleteOtpSwitch.setChecked(AGMG_MasterClass.prefs.getBoolean("deleteotp", false));
        SettingsSwitchListener themeSwitch = new SettingsSwitchListener(this, 1);
        binding.darkSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            // Turning the switch either way is an explicit choice, so the system theme is no
            // longer followed.
            AGMG_MasterClass.prefsEditor.putBoolean("system", false);
            themeSwitch.onToggled(isChecked);
        });
        SettingsSwitchListener otpSwitch = new SettingsSwitchListener(this, 2);
        binding.deleteOtpSwitch.setOnCheckedChangeListener((button, isChecked) -> otpSwitch.onToggled(isChecked));
    }

    /** Applies the app's night mode to this screen at once. */
    public void refreshTheme() {
        getDelegate().applyDayNight();
    }

    public void applyDarkColors() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.ori_black));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.ori_black));
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    public void applyLightColors() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.status_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
