package com.lanmetor.messages.smstexting.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import java.util.Objects;

import unnamed.ActivityHomeBinding;
import unnamed.AdLoader;
import unnamed.BaseActivity;
import unnamed.MultiCallbackHandler;
import unnamed.ObjectDispatcher;
import unnamed.ViewClickListener;

/**
 * The customise hub: shows the chosen bubble colour and a Settings button.
 */
public class AGMG_HomeActivity extends BaseActivity {
    public static AGMG_HomeActivity instance;
    public static AGMG_HomeActivity globalActivity;

    public ActivityHomeBinding binding;
    public int bubbleColorIndex;
    public int[] gradientStartColors;
    public int[] gradientEndColors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = globalActivity = this;
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        gradientStartColors = readColors(R.array.bubble_gradiant1);
        gradientEndColors = readColors(R.array.bubble_gradiant2);
        bubbleColorIndex = AGMG_MasterClass.prefs.getInt("bubbleColor", 0);
        binding.bubbleColorView.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TR_BL,
                new int[]{gradientStartColors[bubbleColorIndex], gradientEndColors[bubbleColorIndex]}));
        binding.settingsButton.setOnClickListener(new ViewClickListener(this, 6));
        // w12 (ads): the hub's native ad (MultiCallbackHandler kind 4 puts it in adFrame) when the config allows ads.
        if (AGMG_SplashActivity.adSettings == null) {
            AGMG_SplashActivity.adSettings = new ObjectDispatcher(this);
        }
        if (AGMG_SplashActivity.adSettings.isAppAds()) {
            new AdLoader(0).load(this, Objects.requireNonNull(AGMG_SplashActivity.adSettings.getNativeAdsFour()), new MultiCallbackHandler(this, 4));
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    private int[] readColors(int arrayId) {
        TypedArray array = getResources().obtainTypedArray(arrayId);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
        return colors;
    }
}
