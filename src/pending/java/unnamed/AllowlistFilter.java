/*
 * Keeps a static HashSet holding exactly one fixed pair of strings.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.HashSet;

public final class AllowlistFilter implements DeviceMatcher {
    public static final HashSet allowedPairs = new HashSet(Arrays.asList(new Pair[]{new Pair("sprd", "lemp")}));
}
