/*
 * Checks where native ads appear on several screens, driven only by two SharedPreferences keys:
 * isAppAds switches ads on and off, and nativeAdsFour holds two ad codes joined by '@'. Each
 * code's fields are split by '#'; the first field selects the Google or the Facebook path and the
 * last is an on/off flag, as the last test shows. Each test writes the preferences, builds the
 * screen with Robolectric, idles the main looper and lays out the list. It then inspects the first
 * row's adsLayout and adsAndShimmer views. @Before resets the provider and the splash statics, so
 * each test starts from the preferences it has just written.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.MessageActionHost;
import unnamed.TextMessageDatabase;

/** The native ads of the inbox list's ad row, the home hub, the contact picker and the text-tool and emotion lists, with the splash's ad switch on or off. */
@RunWith(RobolectricTestRunner.class)
public class ScreenNativeAdTest {
    @Before
    public void providers() {
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms-sms");
        // These statics of AGMG_SplashActivity are nulled before every test, so no object built in
        // an earlier test carries over into this one.
        AGMG_SplashActivity.adSettings = null;
        AGMG_SplashActivity.prefsHelper = null;
        AGMG_SplashActivity.adConfig = null;
    }

    /**
     * commit() writes synchronously, so an activity built right after it sees the new values. The
     * default codes are two Google codes, both with a last field of true.
     */
    private static void ads(boolean on) {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit().putBoolean("isAppAds", on)
                .putString("nativeAdsFour", "google#unit4#true@google#unit4b#true").commit();
    }

    /**
     * One SMS thread is enough to fill the inbox; the holder at position 0 is then cast to
     * MessageActionHost, whose binding holds the ad row.
     */
    private static MessageActionHost firstRow(boolean adsOn) {
        ads(adsOn);
        ContentValues values = new ContentValues();
        values.put("thread_id", 1);
        values.put("address", "+111");
        values.put("body", "hi");
        values.put("date", 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), values);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (MessageActionHost) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void inboxAdRowShowsTheLoadedNativeAd() {
        MessageActionHost row = firstRow(true);
        assertEquals(View.VISIBLE, row.binding.adsLayout.getVisibility());
        // Exactly one child, and it is a NativeAdView, so the Google path inflated the loaded ad
        // into the slot.
        assertEquals(1, row.binding.adsAndShimmer.getChildCount());
        assertTrue(row.binding.adsAndShimmer.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void inboxAdRowStaysHiddenWithAdsOff() {
        MessageActionHost row = firstRow(false);
        // With isAppAds false the row is GONE and nothing is added to the slot.
        assertEquals(View.GONE, row.binding.adsLayout.getVisibility());
        assertEquals(0, row.binding.adsAndShimmer.getChildCount());
    }

    @Test
    public void homeHubFrameShowsTheLoadedNativeAd() {
        ads(true);
        AGMG_HomeActivity home = Robolectric.buildActivity(AGMG_HomeActivity.class).setup().get();
        // Idling runs whatever the ad load posted to the main looper before the frame is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.binding.adLayout.getVisibility());
        assertEquals(1, home.binding.adFrame.getChildCount());
        assertTrue(home.binding.adFrame.getChildAt(0) instanceof NativeAdView);
    }

    /** The hub's frame and the text lists' first row (fonts, decorations, text art) draw a Facebook codes' ad through the Facebook loader. */
    @Test
    public void homeHubAndTextListsShowAFacebookCodesAdThroughTheFacebookLoader() {
        ads(true);
        // Both codes now start with facebook, so the screens take the Facebook loader instead of
        // the Google one.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit()
                .putString("nativeAdsFour", "facebook#fb4#true@facebook#fb4b#true").commit();
        AGMG_HomeActivity home = Robolectric.buildActivity(AGMG_HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // There are four slots: the hub frame, then the first-row slot of the show screen in modes
        // 1, 2 and 8. Modes 1 and 2 share the list id csf_rec_v_f, while mode 8 uses
        // csf_txt_sedign.
        android.view.ViewGroup[] slots = {home.binding.adFrame,
                showListFirstRow(1, com.lanmetor.messages.smstexting.R.id.csf_rec_v_f).findViewById(com.lanmetor.messages.smstexting.R.id.adsAndShimmer),
                showListFirstRow(2, com.lanmetor.messages.smstexting.R.id.csf_rec_v_f).findViewById(com.lanmetor.messages.smstexting.R.id.adsAndShimmer),
                showListFirstRow(8, com.lanmetor.messages.smstexting.R.id.csf_txt_sedign).findViewById(com.lanmetor.messages.smstexting.R.id.adsAndShimmer)};
        for (android.view.ViewGroup slot : slots) {
            // The slot's parent is the container whose visibility is toggled, so it must be
            // VISIBLE when an ad loaded.
            assertEquals(View.VISIBLE, ((View) slot.getParent()).getVisibility());
            assertEquals(1, slot.getChildCount());
            View ad = slot.getChildAt(0);
            // A view that is not a NativeAdView rules out the Google layout.
            assertFalse(ad instanceof NativeAdView);
            // Drawn in the Facebook layout from the Facebook ad's call to action ("open").
            assertEquals("Open", ((TextView) ad.findViewById(com.lanmetor.messages.smstexting.R.id.native_ad_call_to_action)).getText().toString());
        }
    }

    @Test
    public void homeHubAdStaysHiddenWithAdsOff() {
        ads(false);
        AGMG_HomeActivity home = Robolectric.buildActivity(AGMG_HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, home.binding.adLayout.getVisibility());
        assertEquals(0, home.binding.adFrame.getChildCount());
    }

    /**
     * One stored contact gives the picker a row. userContacts is a static of AGMG_MainActivity and
     * is set to a new empty list, so nothing left by an earlier test remains in it.
     */
    private static View pickerFirstRow(boolean adsOn) {
        ads(adsOn);
        new TextMessageDatabase(RuntimeEnvironment.getApplication()).insertContact("Anna", null, "+15550100", null);
        AGMG_MainActivity.userContacts = new ArrayList();
        AGMG_ContactPickActivity picker = Robolectric.buildActivity(AGMG_ContactPickActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = picker.findViewById(com.lanmetor.messages.smstexting.R.id.contact_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void contactPickerFirstRowShowsTheLoadedNativeAd() {
        View row = pickerFirstRow(true);
        assertEquals(View.VISIBLE, row.findViewById(com.lanmetor.messages.smstexting.R.id.adsLayout).getVisibility());
        assertTrue(((android.view.ViewGroup) row.findViewById(com.lanmetor.messages.smstexting.R.id.adsAndShimmer)).getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void contactPickerAdStaysHiddenWithAdsOff() {
        View row = pickerFirstRow(false);
        assertEquals(View.GONE, row.findViewById(com.lanmetor.messages.smstexting.R.id.adsLayout).getVisibility());
    }

    /**
     * Measures and lays out the list at 480 by 4000 so its holders are created, then returns the
     * item view at adapter position 0.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * The Home extra selects which tool the show screen opens; the caller passes the list id that
     * matches that mode.
     */
    private static View showListFirstRow(int home, int listId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_ShowActivity.class).putExtra("Home", home);
        AGMG_ShowActivity show = Robolectric.buildActivity(AGMG_ShowActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return firstRow(show.findViewById(listId));
    }

    @Test
    public void textToolAndEmotionListsShowTheLoadedNativeAdInTheirFirstRow() {
        ads(true);
        AGMG_EmotionActivity emotion = Robolectric.buildActivity(AGMG_EmotionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The three show-screen rows are built in modes 1, 2 and 8, and the emotion list, created
        // above, is laid out last.
        View[] rows = {
                showListFirstRow(1, com.lanmetor.messages.smstexting.R.id.csf_rec_v_f),
                showListFirstRow(2, com.lanmetor.messages.smstexting.R.id.csf_rec_v_f),
                showListFirstRow(8, com.lanmetor.messages.smstexting.R.id.csf_txt_sedign),
                firstRow((RecyclerView) emotion.binding.recyclerView)};
        for (View row : rows) {
            assertEquals(View.VISIBLE, row.findViewById(com.lanmetor.messages.smstexting.R.id.adsLayout).getVisibility());
            assertTrue(((android.view.ViewGroup) row.findViewById(com.lanmetor.messages.smstexting.R.id.adsAndShimmer)).getChildAt(0) instanceof NativeAdView);
        }
    }

    @Test
    public void aNativeCodeWithItsPrimaryOffLoadsNoAd() {
        ads(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit()
                .putString("nativeAdsFour", "google#unit4#false@google#unit4b#true").commit();
        View row = showListFirstRow(1, com.lanmetor.messages.smstexting.R.id.csf_rec_v_f);
        assertEquals(View.GONE, row.findViewById(com.lanmetor.messages.smstexting.R.id.adsLayout).getVisibility());
    }
}
