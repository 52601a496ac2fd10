/*
 * Static wrappers over RoleManager for the SMS role; the six extra names delegate to the same
 * three calls, so any of them gives identical results.
 */
package unnamed;

import android.app.role.RoleManager;
import android.content.Intent;

/** The default-SMS-app role (API 29+): whether it exists, whether this app holds it, the request intent. */
public class RoleIntentFactory {

    public static boolean isRoleAvailable(RoleManager roleManager) {
        // False where the system offers no SMS role, so check this before building a request.
        return roleManager.isRoleAvailable(RoleManager.ROLE_SMS);
    }

    public static boolean isRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_SMS);
    }

    public static Intent createRoleRequestIntent(RoleManager roleManager) {
        // The intent must be launched for a result; once the user grants the role, isRoleHeld
        // returns true.
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
    }

    public static boolean isAvailable(RoleManager roleManager) {
        return isRoleAvailable(roleManager);
    }

    public static boolean isHeld(RoleManager roleManager) {
        return isRoleHeld(roleManager);
    }

    public static Intent create(RoleManager roleManager) {
        return createRoleRequestIntent(roleManager);
    }

    public static boolean isSmsRoleAvailable(RoleManager roleManager) {
        return isRoleAvailable(roleManager);
    }

    public static boolean isSmsRoleHeld(RoleManager roleManager) {
        return isRoleHeld(roleManager);
    }

    public static Intent createSmsRoleRequestIntent(RoleManager roleManager) {
        return createRoleRequestIntent(roleManager);
    }
}
