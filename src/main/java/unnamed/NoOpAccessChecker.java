/*
 * Returns true whatever object or member is passed, so callers never take their inaccessible
 * branch.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * The AccessChecker used before Java 9, where AccessibleObject.canAccess does not exist: every
 * member counts as accessible.
 */
public final class NoOpAccessChecker extends AccessChecker {
    @Override
    public boolean canAccess(Object obj, AccessibleObject accessibleObject) {
        return true;
    }
}
