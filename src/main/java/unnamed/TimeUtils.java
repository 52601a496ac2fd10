/*
 * Converts the gap between now and an earlier elapsedRealtimeNanos reading into fractional
 * milliseconds.
 */
package unnamed;

import android.os.SystemClock;

public abstract class TimeUtils {
    public static final int ZERO_FLAGS = 0;
    /**
     * One millionth, so 2,500,000 ns becomes 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);

    public static double millisSince(long nanoUptime) {
        return (double)(SystemClock.elapsedRealtimeNanos() - nanoUptime) * NANOS_TO_MILLIS;
    }
}
