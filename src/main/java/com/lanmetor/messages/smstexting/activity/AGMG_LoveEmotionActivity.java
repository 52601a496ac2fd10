/*
 * Fills a GridView through an EmotionAdapter whose labels come from the love_emotions string array
 * and whose icon array has the same length, every slot the same placeholder drawable. A tap puts
 * that label on the clipboard with the clip label "Emotion" and confirms with a short toast.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;

import unnamed.ActivityLoveEmotionBinding;
import unnamed.BaseActivity;
import unnamed.EmotionAdapter;
import unnamed.ViewClickListener;

/** A grid of love emotions; a tap copies the emotion's text to the clipboard. */
public class AGMG_LoveEmotionActivity extends BaseActivity {
    public static int initMarker;
    public ActivityLoveEmotionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoveEmotionBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.backButton.setOnClickListener(new ViewClickListener(this, 7));
        EmotionAdapter adapter = new EmotionAdapter();
        adapter.activity = this;
        adapter.labels = getResources().getStringArray(R.array.love_emotions);
        // Sized from the labels so the two arrays share positions.
        adapter.iconIds = new int[adapter.labels.length];
        java.util.Arrays.fill(adapter.iconIds, R.drawable.fun_placeholder);
        GridView grid = (GridView) binding.gridView;
        grid.setAdapter(adapter);
        // position indexes the same labels array the adapter was given, so the copied text matches
        // the tapped cell.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("Emotion", adapter.labels[position]));
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        });
    }
}
