/*
 * Implements DeviceQuirk with a fixed-size list of two model strings.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class UnsupportedDeviceList implements DeviceQuirk {
   public static final List MODELS = Arrays.asList("SM-N9208", "SM-G920V");
}
