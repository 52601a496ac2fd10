/*
 * Drives the app-open ad through pause, stop, restart and resume on a plain BaseActivity screen.
 * It checks the result through the manager's state and a log line. AGMG_MasterClass.defaultFlag
 * decides whether the pause loads an ad and whether the return shows it.
 * OpenAdManager.appOpenEnabled and AdCodeHolder.openAdsCode are statics set before the first
 * cycle. The three phases run in order on one manager, so each phase starts from the state the
 * previous one left.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app-open ad loaded on pause is shown over the current screen when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class OpenAdManagerTest {

    @After
    public void switchAdsBackOn() {
        // defaultFlag is a static shared across tests; the test ends with it false, so it is
        // restored here for later tests.
        AGMG_MasterClass.defaultFlag = true;
    }

    private static boolean shown() {
        // A show is detected only by this exact message under this tag. The log is cleared before
        // each phase so an earlier show cannot count.
        return ShadowLog.getLogsForTag("AdsTAG-Open-Google").stream().anyMatch(item -> item.msg.equals("The open ad was shown."));
    }

    /** The app goes to the background and back: the process-wide ON_START reaches the manager. */
    private static void backgroundAndBack(ActivityController<BaseActivityTest.Screen> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        screen.restart().resume(); // restart also starts it
        // The manager's process-level onStart is called by hand. That is the callback that shows
        // the ad, and the activity controller alone does not deliver it here.
        AGMG_MasterClass.appOpenAdManager.onStart(ProcessLifecycleOwner.get());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foregroundShowsTheAdLoadedOnPauseOverTheScreenUnlessAdsAreSwitchedOff() {
        OpenAdManager manager = AGMG_MasterClass.appOpenAdManager;
        OpenAdManager.appOpenEnabled = true; // a static an earlier test's interstitial may leave off
        AdCodeHolder.openAdsCode = "google#open-unit#true";
        ActivityController<BaseActivityTest.Screen> screen = Robolectric.buildActivity(BaseActivityTest.Screen.class).setup();

        // Off switch (cleared while the app hands over to another app): no load, no show.
        AGMG_MasterClass.defaultFlag = false;
        backgroundAndBack(screen);
        assertFalse(manager.isAdAvailable());

        // On: the pause loads the ad, the return shows it over the screen and frees the slot.
        AGMG_MasterClass.defaultFlag = true;
        ShadowLog.clear();
        backgroundAndBack(screen);
        assertTrue(shown());
        assertSame(screen.get(), manager.currentActivity);
        assertFalse(manager.isShowing);
        assertFalse(manager.isAdAvailable());

        // Loaded but switched off on the way back: kept out.
        manager.loadAd("open-unit");
        shadowOf(Looper.getMainLooper()).idle();
        AGMG_MasterClass.defaultFlag = false;
        ShadowLog.clear();
        backgroundAndBack(screen);
        assertTrue(manager.isAdAvailable());
        // The ad stays available because it was kept back rather than shown and freed.
        assertFalse(shown());
    }
}
