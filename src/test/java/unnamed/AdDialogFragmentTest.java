/*
 * Robolectric tests show AdDialogFragment in a plain FragmentActivity, then drive the main looper
 * by hand to check that it is removed after a click on its root view and after a delay. The timing
 * test checks it is still added at 2400 ms and gone by 2600 ms.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The full-screen ad dialog shows its content, goes on a tap, and goes by itself after 2.5 s. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogFragmentTest {

    /**
     * Both tests start from here, so each gets a dialog that is already visible with its view
     * created.
     */
    private static AdDialogFragment shown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdDialogFragment dialog = new AdDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), null);
        // Runs the queued main-thread work so the show transaction commits and the view exists
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog.getView());
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void tapDismisses() {
        AdDialogFragment dialog = shown();
        // The click goes to the root view, so a tap anywhere on the dialog's content counts.
        dialog.getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void dismissesItselfAfterTwoAndAHalfSeconds() {
        AdDialogFragment dialog = shown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertTrue(dialog.isAdded());
        // 2400 + 200 = 2600 ms in total, which places the dismissal between the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isAdded());
    }
}
