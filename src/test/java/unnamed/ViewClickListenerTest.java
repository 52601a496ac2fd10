/*
 * Opens the permission screen and presses Allow with every permission in activity.permissions
 * already granted and the SMS role held. It checks that the click asks for nothing, starts the
 * main inbox activity, saves checkedPermission as true in prefFile, and finishes the screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permissions screen through ViewClickListener kind 10: Allow with the permissions already held, as the default SMS app. */
@RunWith(RobolectricTestRunner.class)
public class ViewClickListenerTest {

    @Test
    public void allowWithPermissionsHeldOpensTheInboxAndMarksSetupDone() {
        Application app = RuntimeEnvironment.getApplication();
        // The static preferences are built on this test's application, so the checkedPermission
        // write lands in the prefFile read at the end.
        AGMG_PermissionActivity.appPrefs = new AppPreferences(app);
        AGMG_PermissionActivity activity = Robolectric.buildActivity(AGMG_PermissionActivity.class).setup().get();
        RoleManager roles = activity.getSystemService(RoleManager.class);
        // Making the SMS role both available and held lets the default-SMS check pass, so no role
        // request is made.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_SMS);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(activity.permissions);

        activity.findViewById(R.id.btnAllow).performClick();

        // Null means the click requested no permission, which follows from granting all of them
        // above.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(AGMG_MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("prefFile", 0).getBoolean("checkedPermission", false));
        assertTrue(activity.isFinishing());
    }
}
