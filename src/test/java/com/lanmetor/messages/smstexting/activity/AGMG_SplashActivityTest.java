/*
 * Runs the splash activity under Robolectric against a local HTTP server that serves a config
 * JSON. It then checks what lands in the prefFile prefs and which screen is started next. serve
 * must run before the splash is built, because it writes the server's address into prefs under
 * configUrl. launch then hands the activity to next, which sleeps and idles the main looper until
 * the launched flag is set, so the network reply has time to be posted. Connectivity is set
 * through the shadow connectivity manager, and trips to the settings screens come back through
 * receiveResult.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The launcher fetches the remote config into prefs and routes to the next screen; offline it
 * shows the no-network dialog (back online from its settings, it fetches the config), and a
 * config that asks for an update shows the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AGMG_SplashActivityTest {
    /**
     * Stays null when a test serves nothing, which is why stopServer checks for null before
     * stopping.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Reads the same prefFile store the app writes; mode 0 is the private mode.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0);
    }

    /** Serves body on localhost and points the config address at it. */
    private void serve(String body) throws Exception {
        // Port 0 asks the system for a free port; the real port is read back from getAddress when
        // the configUrl is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not its char count, so any non-ASCII
            // body is still sent whole.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // commit rather than apply, so the address is stored before the splash that reads it is
        // built.
        prefs().edit().putString("configUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/config").commit();
    }

    /** Runs the splash until it has started the next screen (the Volley reply comes on the main looper). */
    private Intent launch() throws Exception {
        return next(Robolectric.buildActivity(AGMG_SplashActivity.class).setup().get());
    }

    private static Intent next(AGMG_SplashActivity activity) throws Exception {
        // Up to 100 rounds of 50 ms, about five seconds, give the reply from the server's thread
        // time to reach the main looper; the loop stops early once launched is set.
        for (int i = 0; i < 100 && !activity.launched; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Routing finishes the splash, so a splash that is still running here never routed.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freshInstallWithoutConfigAddressGoesToLanguageScreen() throws Exception {
        // No serve call here, so no configUrl is stored; the splash still routes, and it writes
        // none of the config keys.
        Intent next = launch();
        assertEquals(AGMG_LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("come"));
        assertFalse(prefs().contains("appPackage"));
    }

    /** A whole config whose version block says app_update = appUpdate. */
    private static String config(String appUpdate) {
        // Every section is filled because a config missing sections writes nothing, as the
        // incomplete config test shows. app_ads is TRUE in capitals to exercise the case-blind
        // parse.
        return "{\"apps\":{\"app_package\":\"p.k\",\"app_email\":\"a@b.c\",\"app_store\":\"s\",\"app_privacy\":\"pv\",\"app_terms\":\"t\"},"
                + "\"version\":{\"app_ads\":\"TRUE\",\"app_open\":\"false\",\"app_subscription\":\"false\",\"splash_ads\":\"false\","
                + "\"screen_ads\":\"true\",\"is_rewarded\":\"false\",\"app_review\":\"true\",\"app_banner\":\"false\","
                + "\"ads_count_one\":3,\"ads_count_two\":4,\"ads_count_three\":5,\"ads_count_four\":6,\"review_count\":7,"
                + "\"app_update\":\"" + appUpdate + "\",\"update_title\":\"u\",\"update_description\":\"d\",\"update_button\":\"b\",\"update_url\":\"url\"},"
                + "\"ads\":{\"banner_ads_one\":\"b1\",\"banner_ads_two\":\"b2\",\"banner_ads_three\":\"b3\",\"banner_ads_four\":\"b4\","
                + "\"banner_ads_five\":\"b5\",\"native_ads_one\":\"n1\",\"native_ads_two\":\"n2\",\"native_ads_three\":\"n3\","
                + "\"native_ads_four\":\"n4\",\"interstitial_ads_one\":\"i1\",\"interstitial_ads_two\":\"i2\",\"interstitial_ads_three\":\"i3\","
                + "\"interstitial_ads_four\":\"i4\",\"open_ads_one\":\"o1\",\"rewards_ads_one\":\"r1\"},"
                + "\"banner\":[{\"banner_id\":1,\"banner_title\":\"T\",\"banner_image\":\"I\",\"banner_url\":\"U\",\"banner_status\":\"on\"}],"
                + "\"subscription\":[]}";
    }

    @Test
    public void servedConfigIsWrittenToPrefs() throws Exception {
        // app_update is TRUE in capitals, so the exact comparison reads it as false, while app_ads
        // TRUE still counts as on.
        serve(config("TRUE"));
        Intent next = launch();
        SharedPreferences prefs = prefs();
        assertEquals("p.k", prefs.getString("appPackage", null));
        assertTrue(prefs.getBoolean("isAppAds", false));
        // app_update is compared exactly with "true"; the other flags ignore case.
        assertFalse(prefs.getBoolean("isAppUpdate", true));
        assertEquals("o1", prefs.getString("openAdsOne", null));
        // review_count 7 in the config is stored as reviewCounter 7.
        assertEquals(7, prefs.getInt("reviewCounter", 0));
        assertTrue(AGMG_SplashActivity.interstitialEnabled); // screen_ads: the screens' interstitials
        // The banner array is stored as one JSON string with camel-case keys, so banner_title
        // becomes bannerTitle.
        assertTrue(prefs.getString("appBanner", "").contains("\"bannerTitle\":\"T\""));
        assertEquals(AGMG_LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineTheNoNetworkDialogGoesOnWithoutAdsOrFetchesTheConfigBackOnlineFromSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        // The active network is reported as disconnected, so the splash shows its no-network
        // dialog instead of fetching.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Both flags start true so that the test can see Continue clear them.
        prefs().edit().putBoolean("isAppAds", true).putBoolean("isAppUpdate", true).commit();
        AGMG_SplashActivity activity = Robolectric.buildActivity(AGMG_SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Continue goes on offline: it closes the dialog, turns off app ads and the update, and
        // starts the language screen.
        dialog.findViewById(R.id.btnContinue).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("isAppAds", true));
        assertFalse(prefs().getBoolean("isAppUpdate", true));
        assertEquals(AGMG_LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Settings instead: back still offline, the dialog stays; back online, the config is fetched.
        activity = Robolectric.buildActivity(AGMG_SplashActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        // Mobile data opens the operator settings with request 101; the Wi-Fi button further down
        // uses request 100.
        dialog.findViewById(R.id.btnMobileData).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NETWORK_OPERATOR_SETTINGS, settings.intent.getAction());
        assertEquals(101, settings.requestCode);
        // The screen comes back cancelled and still offline, and the dialog stays up. Both returns
        // use RESULT_CANCELED, so the outcome depends on the network state on return, not on the
        // result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnWifi).performClick();
        settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.intent.getAction());
        assertEquals(100, settings.requestCode);
        // The server is started and the network turned on before the result comes back, so the
        // fetch that the return starts finds both ready.
        serve(config("TRUE"));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // Back online, the dialog closes and the fetch runs; next then waits for it as in a normal
        // launch.
        assertFalse(dialog.isShowing());
        Intent next = next(activity);
        assertEquals("p.k", prefs().getString("appPackage", null));
        assertEquals(AGMG_LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Made again while in the Wi-Fi settings (the phone turned), the splash back online goes on. */
    @Test
    public void splashMadeAgainWhileInSettingsGoesOnWhenTheNetworkIsBack() throws Exception {
        ShadowConnectivityManager connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // After setup, a click on Wi-Fi leaves this splash waiting for the result of request 100.
        ActivityController<AGMG_SplashActivity> splash = Robolectric.buildActivity(AGMG_SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWifi).performClick();
        serve(config("TRUE"));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // recreate builds a new activity instance as a rotation would; the new instance never
        // clicked Wi-Fi itself.
        AGMG_SplashActivity again = splash.recreate().get();
        // The result is delivered to the new instance by hand, and request 100 there still leads
        // to fetching the config and routing.
        again.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals(AGMG_LanguageActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void configAskingForAnUpdateShowsTheUpdateDialogWhoseButtonOpensTheStorePage() throws Exception {
        // Lowercase true passes the exact comparison, so this config asks for the update.
        serve(config("true"));
        AGMG_SplashActivity activity = Robolectric.buildActivity(AGMG_SplashActivity.class).setup().get();
        // Waits on configDone rather than launched, because a splash that shows the update dialog
        // does not route.
        for (int i = 0; i < 100 && !activity.configDone; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("u", ((TextView) dialog.findViewById(R.id.txtUpdateTitle)).getText().toString());
        assertEquals("d", ((TextView) dialog.findViewById(R.id.txtUpdateDescription)).getText().toString());
        assertEquals("b", ((TextView) dialog.findViewById(R.id.btnUpdate)).getText().toString());
        // The update is asked for instead of going on.
        assertFalse(activity.launched);

        // The button opens a store details page whose id parameter is the update_url value.
        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=url", store.getDataString());
    }

    @Test
    public void incompleteConfigWritesNothingAndStillRoutes() throws Exception {
        // Only apps.app_package is present, so nothing is written, not even the package, yet
        // routing still happens.
        serve("{\"apps\":{\"app_package\":\"p.k\"}}");
        Intent next = launch();
        assertFalse(prefs().contains("appPackage"));
        assertEquals(AGMG_LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterOnboardingRoutesByDefaultAppAndPermissions() throws Exception {
        // Each step adds one pref and launches again. With lang set, the splash goes to the intro.
        // With onBording also set, it goes to the set-default screen, because the app does not
        // hold the SMS role.
        prefs().edit().putBoolean("lang", true).commit();
        assertEquals(AGMG_IntroScreenActivity.class.getName(), launch().getComponent().getClassName());

        prefs().edit().putBoolean("onBording", true).commit();
        Intent next = launch();
        assertEquals(AGMG_SetDefaultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("From", false));

        Application app = RuntimeEnvironment.getApplication();
        // The shadow role manager reports the SMS role as held only when it is both available and
        // held; the splash then moves past set-default to permissions.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        next = launch();
        assertEquals(AGMG_PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("no", next.getStringExtra("showBack"));

        // Once permissions are also marked as checked, the last step routes to the main screen.
        prefs().edit().putBoolean("checkedPermission", true).commit();
        assertEquals(AGMG_MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
