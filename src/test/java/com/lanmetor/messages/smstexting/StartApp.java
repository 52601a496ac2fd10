/*
 * Walks the app's screens one after another under Robolectric and saves a picture of each. It
 * resolves the launcher activity of the app's own package and builds it through its full
 * lifecycle. It lets the main looper run, draws the decor view into a PNG, then follows the next
 * activity that screen started. Only intents aimed at this app's package are followed; others are
 * printed and skipped. The walk ends when a screen starts nothing inside the app, or after
 * MAX_SCREENS screens.
 */
package com.lanmetor.messages.smstexting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start (README): runs the app under Robolectric as Android does. Robolectric creates the
 * Application named in the manifest; this starts the MAIN/LAUNCHER activity through its intent,
 * then each activity that a screen starts in turn, printing each screen and saving a PNG of it
 * under target/screens/. Run only on request: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Caps the number of screens visited, so two screens that keep starting each other cannot loop
     * forever.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // setPackage limits the query to this app's activities, so a launcher from another
        // installed package is never picked.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
        if (launchers.isEmpty()) {
            System.out.println("No MAIN/LAUNCHER activity is declared in the manifest: nothing to start.");
            return;
        }
        // With several launchers, the first one returned is used; setting the component lets the
        // loop read the class name from intent.getComponent().
        intent.setClassName(app, launchers.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            // asSubclass throws ClassCastException when the component is not an Activity, so the
            // walk fails instead of building something else.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // One second of looper time lets work posted during setup run before the screenshot is
            // taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("Screen " + screen + ": " + type.getName() + " -> " + png.getPath());
            // The longer idle lets delayed work fire, such as a timer that starts the next screen,
            // which is read right after.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // getNextStartedActivity hands out recorded intents one at a time; null ends the outer
            // loop.
            intent = shadowOf(activity).getNextStartedActivity();
            // Implicit intents (no component) and intents for other packages are skipped; the loop
            // keeps reading until one targets this app or none remain.
            while (intent != null && (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
                System.out.println("Leaves the app: " + intent);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void save(View view, File png) throws Exception {
        // A view that was never laid out reports 0, and createBitmap rejects zero sizes, so 1 is
        // the floor; such a screen saves a 1x1 image.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
