/*
 * Builds the customise hub. Two colour arrays from resources give each bubble colour's gradient
 * ends, and the saved index picks the pair for the preview. Each tool row gets a click that starts
 * an intent built once, most of them AGMG_ShowActivity with a "Home" number that picks the tool.
 * The colour sheet and the emotion category dialog are created afresh on each tap. The native ad
 * loads only when the shared ad settings allow it, and those settings are created here if they are
 * still null.
 */
package com.lanmetor.messages.smstexting.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import unnamed.ActionClickListener2;
import unnamed.ActivityHomeBinding;
import unnamed.AdLoader;
import unnamed.AppDialog;
import unnamed.BaseActivity;
import unnamed.BubbleColorAdapter;
import unnamed.ColorSelectAdapter;
import unnamed.MultiCallbackHandler;
import unnamed.ObjectDispatcher;
import unnamed.ViewClickListener;

/**
 * The customise hub: the chosen bubble colour (a tap opens the colour sheet), a Settings button
 * and one entry for each tool screen (the emotions entry first asks for a category).
 */
public class AGMG_HomeActivity extends BaseActivity {
    /**
     * Both statics are set to the same newest instance on every onCreate.
     */
    public static AGMG_HomeActivity instance;
    public static AGMG_HomeActivity globalActivity;

    public ActivityHomeBinding binding;
    /**
     * Index into both gradient arrays; a stored value at or beyond either array's length makes the
     * read below throw.
     */
    public int bubbleColorIndex;
    public int[] gradientStartColors;
    public int[] gradientEndColors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = globalActivity = this;
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // The arrays are parallel: entry i of each gives the two ends of colour i's gradient.
        gradientStartColors = readColors(R.array.bubble_gradiant1);
        gradientEndColors = readColors(R.array.bubble_gradiant2);
        // Defaults to 0, the first colour, when nothing is saved.
        bubbleColorIndex = AGMG_MasterClass.prefs.getInt("bubbleColor", 0);
        // TR_BL runs the gradient from the top-right corner to the bottom-left one.
        binding.bubbleColorView.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TR_BL,
                new int[]{gradientStartColors[bubbleColorIndex], gradientEndColors[bubbleColorIndex]}));
        binding.bubbleColorView.setOnClickListener(v -> showBubbleColors());
        binding.settingsButton.setOnClickListener(new ViewClickListener(this, 6));
        // The "Home" number selects what AGMG_ShowActivity shows; the intents are made once here
        // and reused on every tap.
        entry(R.id.fontsEntry, new Intent(this, AGMG_ShowActivity.class).putExtra("Home", 1));
        entry(R.id.decorationsEntry, new Intent(this, AGMG_ShowActivity.class).putExtra("Home", 2));
        entry(R.id.symbolsEntry, new Intent(this, AGMG_ShowActivity.class).putExtra("Home", 4));
        entry(R.id.upsideDownEntry, new Intent(this, AGMG_ShowActivity.class).putExtra("Home", 5));
        entry(R.id.spacedEntry, new Intent(this, AGMG_ShowActivity.class).putExtra("Home", 9));
        entry(R.id.strikeEntry, new Intent(this, AGMG_ShowActivity.class).putExtra("Home", 11));
        entry(R.id.repeaterEntry, new Intent(this, AGMG_ShowActivity.class).putExtra("Home", 6));
        entry(R.id.textArtEntry, new Intent(this, AGMG_ShowActivity.class).putExtra("Home", 8));
        findViewById(R.id.emotionsEntry).setOnClickListener(v -> showEmotionCategories());
        entry(R.id.loveEmotionsEntry, new Intent(this, AGMG_LoveEmotionActivity.class));
        entry(R.id.emojiMessengerEntry, new Intent(this, AGMG_EmojiMessengerActivity.class));
        entry(R.id.messagesBackupEntry, new Intent(this, AGMG_MessagesBackupActivity.class));
        entry(R.id.contactsBackupEntry, new Intent(this, AGMG_ContactsBackupActivity.class));
        entry(R.id.scheduleEntry, new Intent(this, AGMG_SMSScheduleActivity.class));
        // The hub's native ad (MultiCallbackHandler kind 4 puts it in adFrame) when the config allows ads.
        if (AGMG_SplashActivity.adSettings == null) {
            AGMG_SplashActivity.adSettings = new ObjectDispatcher(this);
        }
        if (AGMG_SplashActivity.adSettings.isAppAds()) {
            // requireNonNull fails at once if the settings hold no fourth native ad id.
            new AdLoader(0).load(this, Objects.requireNonNull(AGMG_SplashActivity.adSettings.getNativeAdsFour()), new MultiCallbackHandler(this, 4));
        } else {
            // With ads off the ad area is removed from the layout, not just made invisible.
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    /** The row with this id opens its screen. */
    private void entry(int id, Intent intent) {
        // The same Intent object is started on every tap of that row.
        findViewById(id).setOnClickListener(v -> startActivity(intent));
    }

    /**
     * The bubble colour sheet, as the settings screen opens it; a pick (ClickHandler kind 0,
     * listener kind 1) shows the colour here and saves it, Close (ActionClickListener2 kind 0)
     * dismisses it.
     */
    private void showBubbleColors() {
        AppDialog dialog = new AppDialog(this, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_select_bubble_color);
        // requireNonNull turns a view missing from the dialog layout into an immediate failure
        // instead of a later null call.
        RecyclerView colorListView = Objects.requireNonNull((RecyclerView) dialog.findViewById(R.id.colorListView));
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        colorListView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        BubbleColorAdapter adapter = new BubbleColorAdapter(this);
        adapter.listener = new ColorSelectAdapter(1, this, dialog);
        colorListView.setAdapter(adapter);
        Objects.requireNonNull((View) dialog.findViewById(R.id.closeDialog)).setOnClickListener(new ActionClickListener2(dialog, 0));
        dialog.show();
    }

    /**
     * The emotion screen's categories (its "category" extra, 0-13); a pick opens that category
     * under its name.
     */
    private void showEmotionCategories() {
        String[] names = getResources().getStringArray(R.array.emotion_categories);
        new AlertDialog.Builder(this)
                .setTitle(R.string.fun_emotions)
                .setItems(names, (dialog, which) -> startActivity(new Intent(this, AGMG_EmotionActivity.class)
                        .putExtra("category", which).putExtra("title", names[which])))
                .show();
    }

    private int[] readColors(int arrayId) {
        // A TypedArray has to be recycled after use; an entry with no value reads as 0.
        TypedArray array = getResources().obtainTypedArray(arrayId);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
        return colors;
    }
}
