/*
 * Exposes one shared static HashMap, created empty when the class loads; nothing here adds entries
 * to it.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class ThemePreferenceKeys {
    public static final HashMap settingsMap;

    static {
        HashMap hashMap = new HashMap();
        settingsMap = hashMap;

        List<String> keys = Arrays.asList("pref_key_theme", "pref_key_background");
        new HashSet(keys);
    }
}
