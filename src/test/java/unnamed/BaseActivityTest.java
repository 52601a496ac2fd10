/*
 * Builds a concrete subclass of BaseActivity and pauses it under two values of
 * AdCodeHolder.openAdsCode, then reads the shared AGMG_MasterClass.appOpenAdManager to see whether
 * an open ad was preloaded.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every screen's pause preloads the app-open ad named by the splash's open-ad code. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * An empty subclass, so BaseActivity's own lifecycle code runs unchanged.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void pausePreloadsTheOpenAdOnlyWhenItsStatusIsTrue() {
        // Entries are split by '@' and fields by '#'; the google entry here ends in false, so no
        // ad may load.
        AdCodeHolder.openAdsCode = "google#open-unit#false@facebook#fb-unit#true";
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AGMG_MasterClass.appOpenAdManager.isAdAvailable());

        // "TRUE" in capitals still counts as true, so the status check ignores case.
        AdCodeHolder.openAdsCode = "google#open-unit#TRUE";
        // The screen is resumed before it is paused again, so the second pause follows a real
        // resume.
        screen.resume().pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AGMG_MasterClass.appOpenAdManager.isAdAvailable());
    }
}
