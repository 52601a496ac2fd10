/*
 * Finds the largest display's real size, stored as long side by short side, for use as a capped
 * maximum resolution. The single instance is created lazily with double-checked locking on a
 * static lock and a volatile field. The first getScreenSize call computes the size and caches it;
 * later calls return the cached value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

public final class DisplayInfo {
    public static final Size DEFAULT_SIZE = new Size(1920, 1080);
    public static final Object lock = new Object();
    public static volatile DisplayInfo instance;
    public final DisplayManager displayManager;
    public final ConversationClickListener cache;
    public volatile Size cachedSize;

    public DisplayInfo(Context context) {
        this.cachedSize = null;
        this.cache = new ConversationClickListener(24);
        this.displayManager = (DisplayManager) context.getSystemService("display");
    }

    /**
     * The context is only used by the call that creates the instance; later calls ignore their
     * argument.
     */
    public static DisplayInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DisplayInfo(context);
                }
            }
        }
        return instance;
    }

    /**
     * Computes the max size available from the device.
     */
    public Size computeScreenSize() {
        Point outPoint = new Point();
        getLargestDisplay().getRealSize(outPoint);
        // Puts the long side first: a 1080×2400 panel becomes 2400×1080.
        Size screenSize = new Size(outPoint.y, outPoint.x);
        if (outPoint.x > outPoint.y) {
            screenSize = new Size(outPoint.x, outPoint.y);
        }

        // Caps the size at DEFAULT_SIZE.
        if (screenSize.getWidth() * screenSize.getHeight()
                > DEFAULT_SIZE.getWidth() * DEFAULT_SIZE.getHeight()) {
            screenSize = DEFAULT_SIZE;
        }

        ConversationClickListener ConversationClickListener = cache;
        // The quirk size is checked only when the holder's item is set, and it can only raise the
        // result, never lower it.
        if (ConversationClickListener.item != null) {
            Size quirkSize = OutputSizeQuirk.getMaxSize(1);
            if (quirkSize != null
                    && quirkSize.getWidth() * quirkSize.getHeight()
                    > screenSize.getWidth() * screenSize.getHeight()) {
                screenSize = quirkSize;
            }
        }
        return screenSize;
    }

    public Display getLargestDisplay() {
        Display[] displays = displayManager.getDisplays();
        // A lone display is returned even when it is off.
        if (displays.length == 1) {
            return displays[0];
        }

        Display maxDisplay = null;
        // Gets the max display size by default if multiple displays are present.
        int maxSize = -1;
        for (Display display : displays) {
            // Displays that are off are skipped; if every display is off, the method throws below.
            if (display.getState() == Display.STATE_OFF) {
                continue;
            }
            Point point = new Point();
            display.getRealSize(point);
            int displaySize = point.x * point.y;

            // The comparison is strict, so among equal-sized displays the first one listed is
            // kept.
            if (displaySize > maxSize) {
                maxDisplay = display;
                maxSize = displaySize;
            }
        }
        if (maxDisplay == null) {
            throw new IllegalArgumentException(
                    "No display can be found from the input display manager!");
        }
        return maxDisplay;
    }

    /**
     * Gets the size of the largest available screen resolution.
     */
    public Size getScreenSize() {
        // The value is never recomputed, so later display changes do not update it.
        if (cachedSize != null) {
            return cachedSize;
        }
        cachedSize = computeScreenSize();
        return cachedSize;
    }
}
