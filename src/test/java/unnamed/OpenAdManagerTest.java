package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** J53: the app-open ad loaded on pause is shown over the current screen when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class OpenAdManagerTest {

    private static boolean shown() {
        return ShadowLog.getLogsForTag("AdsTAG-Open-Google").stream().anyMatch(item -> item.msg.equals("The open ad was shown."));
    }

    /** The app goes to the background (the process stop follows the last stop after a delay) and back. */
    private static void backgroundAndBack(ActivityController<BaseActivityTest.Screen> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume(); // restart also starts it
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foregroundShowsTheLoadedAdOverTheScreenUnlessAdsAreSwitchedOff() {
        // Robolectric creates manifest providers only on first use: run the startup provider's
        // process-start step, which attaches ProcessLifecycleOwner to the app.
        Robolectric.setupContentProvider(InitializationProvider.class);
        OpenAdManager manager = AGMG_MasterClass.appOpenAdManager;
        AdCodeHolder.openAdsCode = "google#open-unit#true";
        ActivityController<BaseActivityTest.Screen> screen = Robolectric.buildActivity(BaseActivityTest.Screen.class).setup();

        // Off switch (cleared while the app hands over to another app): the loaded ad stays unshown.
        AGMG_MasterClass.defaultFlag = false;
        manager.loadAd("open-unit");
        backgroundAndBack(screen);
        assertTrue(manager.isAdAvailable());
        assertFalse(shown());

        AGMG_MasterClass.defaultFlag = true;
        backgroundAndBack(screen);
        assertTrue(shown());
        assertSame(screen.get(), manager.currentActivity);
        // Dismissed: the slot is free again, and the next pause loads a fresh ad.
        assertFalse(manager.isShowing);
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdAvailable());
    }
}
