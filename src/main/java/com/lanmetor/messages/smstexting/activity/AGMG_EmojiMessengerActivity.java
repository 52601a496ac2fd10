/*
 * Connects the emoji composer's buttons to EmojiMessengerClickListener kinds 0 to 2 (back, share,
 * copy) and both inputs to EmojiPreviewWatcher kinds 0 and 1, which react to each text change.
 * When isShared is set, onPause and onResume switch the shared AGMG_MasterClass.defaultFlag off
 * and back on around the share chooser.
 */
package com.lanmetor.messages.smstexting.activity;

import android.os.Bundle;

import com.google.android.material.textfield.TextInputEditText;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import unnamed.ActivityEmojiMessengerBinding;
import unnamed.BaseActivity;
import unnamed.EmojiMessengerClickListener;
import unnamed.EmojiPreviewWatcher;

/** Composes a message with an emoji, shows its preview and shares or copies it. */
public class AGMG_EmojiMessengerActivity extends BaseActivity {
    public static int counter;
    public ActivityEmojiMessengerBinding binding;
    /**
     * Cleared on the first resume after it was set, so one share gives exactly one off-then-on
     * cycle of the shared flag.
     */
    public boolean isShared = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmojiMessengerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.backButton.setOnClickListener(new EmojiMessengerClickListener(this, 0));
        binding.shareButton.setOnClickListener(new EmojiMessengerClickListener(this, 1));
        binding.copyButton.setOnClickListener(new EmojiMessengerClickListener(this, 2));
        ((TextInputEditText) binding.emojiInput).addTextChangedListener(new EmojiPreviewWatcher(this, 0));
        ((TextInputEditText) binding.messageInput).addTextChangedListener(new EmojiPreviewWatcher(this, 1));
    }

    /** While the share chooser is open the app-open ad stays off; it comes back on return. */
    @Override
    public void onPause() {
        super.onPause();
        // Only a pending share turns the flag off; an ordinary pause leaves it unchanged.
        if (isShared) AGMG_MasterClass.defaultFlag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShared) {
            isShared = false;
            AGMG_MasterClass.defaultFlag = true;
        }
    }
}
