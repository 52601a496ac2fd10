/*
 * Picks the camera's auto-exposure target FPS range whose upper bound is 30 and whose lower bound
 * is lowest. The result is null when the device reports no ranges or none has an upper bound of
 * 30.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public final class FpsRangeSelector implements DeviceQuirk {
   public final Range fpsRange;

   public FpsRangeSelector(CameraProperties properties) {
      Range[] ranges = (Range[]) properties.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
      Range selected = null;
      if (ranges != null && ranges.length != 0) {
         for (Range range : ranges) {
            int upper = (Integer) range.getUpper();
            int lower = (Integer) range.getLower();
            // Some devices report the range scaled by 1000
            if (((Integer) range.getUpper()).intValue() >= 1000) {
               upper = ((Integer) range.getUpper()).intValue() / 1000;
            }

            if (((Integer) range.getLower()).intValue() >= 1000) {
               lower = ((Integer) range.getLower()).intValue() / 1000;
            }

            // Each bound is divided by 1000 on its own, so [15000, 30000] becomes [15, 30], while
            // [7, 30000] becomes [7, 30].
            Range scaled = new Range<>(lower, upper);
            // Among [24, 30], [15, 30] and [30, 60], the range [15, 30] wins; when lower bounds
            // are equal, the strict < keeps the first one seen.
            if (((Integer) scaled.getUpper()).intValue() == 30 && (selected == null
                  || ((Integer) scaled.getLower()).intValue() < ((Integer) selected.getLower()).intValue())) {
               selected = scaled;
            }
         }
      }

      this.fpsRange = selected;
   }
}
