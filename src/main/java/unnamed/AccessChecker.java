/*
 * Selects, once at class load, the shared checker: a MethodAccessChecker wrapping
 * AccessibleObject.canAccess(Object) on version 9 or later, otherwise NoOpAccessChecker.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessChecker {

    public static final AccessChecker checker;

    public abstract boolean canAccess(Object obj, AccessibleObject accessibleObject);

    static {
        AccessChecker found = null;
        if (JavaVersion.javaVersion >= 9) {
            try {
                // Reflective lookup; if the method is missing, found stays null and the fallback
                // is used.
                Method accessibleObject_canAccess = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                found = new MethodAccessChecker(accessibleObject_canAccess);
            } catch (NoSuchMethodException e) {
                found = null;
            }
        }
        checker = found != null ? found : new NoOpAccessChecker();
    }

}
