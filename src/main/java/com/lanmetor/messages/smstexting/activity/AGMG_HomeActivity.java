package com.lanmetor.messages.smstexting.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import unnamed.ActivityHomeBinding;
import unnamed.BaseActivity;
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
