/*
 * A named flag tied to a key, with each instance added to the static registry as it is
 * constructed. Subclasses decide isSupported, while isEnabledForBuild checks the key against
 * SupportedKeys.supportedKeys.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag implements FeatureCheck {
    public static final HashSet registry = new HashSet();
    public final String name;
    public final String key;

    public FeatureFlag(String str, String str2) {
        this.name = str;
        this.key = str2;
        registry.add(this);
    }

    public boolean isEnabledForBuild() {
        HashSet hashSet = SupportedKeys.supportedKeys;
        String str = this.key;
        if (!hashSet.contains(str)) {
            String str2 = Build.TYPE;
            // On eng or userdebug builds a key also passes through its ":dev" form, so key "x" is
            // enabled when "x:dev" is listed.
            if (!"eng".equals(str2) && !"userdebug".equals(str2)) {
                return false;
            }
            if (!hashSet.contains(str.concat(":dev"))) {
                return false;
            }
        }
        return true;
    }

    public abstract boolean isSupported();
}
