/*
 * Checks the splash's ad step between the config fetch and routing. The open ad appears when app
 * open is on, the interstitial with its loading dialog when app open is off, and no ad when app
 * ads are off. launch serves a config built from its three arguments and points configUrl at it.
 * It then advances the main looper in 100 ms steps until the splash sets launched, and requires
 * that a next screen was started. Results are read from log lines by tag and from the static
 * open-ad manager and interstitial loaders, which lets the show screen test reuse launch.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The splash ad step (SplashActivityTask mode 1) between the config and the next screen. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_SplashAdTest {
    /**
     * Set by launch, which every test here calls, so stopServer always finds a server.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Serves a config with the given ad switches (screen ads on, the screens' interstitial code the
     * splash's) on localhost, runs the splash until it routes on.
     */
    AGMG_SplashActivity launch(String appAds, String appOpen, String interstitialCode) throws Exception {
        // interstitialCode fills both the first and the fourth interstitial slots. splash_ads and
        // screen_ads are fixed on, and every other ad code except the open ad's is empty.
        String body = "{\"apps\":{\"app_package\":\"p\",\"app_email\":\"e\",\"app_store\":\"s\",\"app_privacy\":\"p\",\"app_terms\":\"t\"},"
                + "\"version\":{\"app_ads\":\"" + appAds + "\",\"app_open\":\"" + appOpen + "\",\"app_subscription\":\"false\","
                + "\"splash_ads\":\"true\",\"screen_ads\":\"true\",\"is_rewarded\":\"false\",\"app_review\":\"false\",\"app_banner\":\"false\","
                + "\"ads_count_one\":3,\"ads_count_two\":3,\"ads_count_three\":3,\"ads_count_four\":3,\"review_count\":3,"
                + "\"app_update\":\"false\",\"update_title\":\"\",\"update_description\":\"\",\"update_button\":\"\",\"update_url\":\"\"},"
                + "\"ads\":{\"banner_ads_one\":\"\",\"banner_ads_two\":\"\",\"banner_ads_three\":\"\",\"banner_ads_four\":\"\",\"banner_ads_five\":\"\","
                + "\"native_ads_one\":\"\",\"native_ads_two\":\"\",\"native_ads_three\":\"\",\"native_ads_four\":\"\",\"interstitial_ads_one\":\"" + interstitialCode + "\","
                + "\"interstitial_ads_two\":\"\",\"interstitial_ads_three\":\"\",\"interstitial_ads_four\":\"" + interstitialCode + "\","
                + "\"open_ads_one\":\"google#open-unit#true@google#open-unit2#true\",\"rewards_ads_one\":\"\"},\"banner\":[],\"subscription\":[]}";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0).edit()
                .putString("configUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/config").commit();
        AGMG_SplashActivity activity = Robolectric.buildActivity(AGMG_SplashActivity.class).setup().get();
        // Each round sleeps 20 ms for the server's reply, then moves the looper clock 100 ms so
        // that delayed ad and dialog work fires; the loop is capped at 100 rounds.
        for (int i = 0; i < 100 && !activity.launched; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Every mode must end in routing, whether or not an ad was shown.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        return activity;
    }

    private boolean logged(String tag, String message) {
        // Messages must match in full, so a longer message that starts with the same text does not
        // count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void adsOnLoadsAndShowsTheOpenAdThenRoutesOn() throws Exception {
        // The interstitial code is empty, so only the open ad's units are served.
        launch("true", "true", "");
        assertTrue(logged("AdsTAG-Open-Google", "The open ad was shown."));
        assertTrue(logged("AdsTAG-Open-Google", "The open ad was dismissed."));
        assertTrue(logged("AGAL_SplashActivity", "onShowAdComplete: "));
        // Dismissal frees the slot and preloads the next open ad.
        assertFalse(AGMG_MasterClass.appOpenAdManager.isShowing);
        // An ad is available right after the dismissal, so the next one was already loaded.
        assertTrue(AGMG_MasterClass.appOpenAdManager.isAdAvailable());
    }

    @Test
    public void aPreloadedOpenAdIsShownAtOnceAndTheNextOneLoadedFromTheCode() throws Exception {
        // An open ad is loaded before the splash runs, from a unit that the config does not name.
        AGMG_MasterClass.appOpenAdManager.loadAd("earlier-unit");
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.gms.ads.appopen.AppOpenAd preloaded = AGMG_MasterClass.appOpenAdManager.appOpenAd;
        launch("true", "true", "");
        // Shown without a new load first; the dismissal loads the next one from the code's unit.
        java.util.List<String> open = ShadowLog.getLogsForTag("AdsTAG-Open-Google").stream().map(item -> item.msg)
                .collect(java.util.stream.Collectors.toList());
        // The first two open-ad lines are a load and then a show, so the splash showed the
        // preloaded ad without loading a new one before the show.
        assertEquals(java.util.Arrays.asList("The open ad has loaded.", "The open ad was shown."), open.subList(0, 2));
        assertTrue(logged("AGAL_SplashActivity", "onShowAdComplete: "));
        assertTrue(AGMG_MasterClass.appOpenAdManager.isAdAvailable());
        // A different object held after the run means the next ad was loaded after the dismissal.
        assertTrue(preloaded != AGMG_MasterClass.appOpenAdManager.appOpenAd);
    }

    @Test
    public void adsOffRoutesStraightOn() throws Exception {
        // With app_ads false, no open ad is shown or loaded and no dialog is made at all.
        launch("false", "true", "");
        assertFalse(logged("AdsTAG-Open-Google", "The open ad was shown."));
        assertFalse(AGMG_MasterClass.appOpenAdManager.isAdAvailable());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialSplashShowsTheLoadedInterstitialAfterTheLoaderThenRoutesOn() throws Exception {
        // App open is off and an interstitial code is given, so the splash takes the interstitial
        // path.
        launch("true", "false", "google#splash-unit#true@google#splash-unit2#true");
        shadowOf(Looper.getMainLooper()).idle();
        // The loading dialog was shown and has already closed by the time the ad is logged as
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logged("AdsTAG-Interstitial-Google", "Primary interstitial ad was shown."));
        assertEquals(null, AGMG_SplashActivity.secondaryInterstitialLoader.getInterstitialAd());
    }

    @Test
    public void interstitialSplashWithNoAdShowsTheLoaderThenRoutesOn() throws Exception {
        // With no interstitial code, the loader dialog, recognised by its jsonView, still appears
        // and has closed before routing.
        launch("true", "false", "");
        Dialog loader = ShadowDialog.getLatestDialog();
        assertNotNull(loader.findViewById(com.lanmetor.messages.smstexting.R.id.jsonView));
        assertFalse(loader.isShowing());
        assertFalse(logged("AdsTAG-Open-Google", "The open ad was shown."));
    }
}
