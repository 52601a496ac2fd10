/*
 * Tests the default-app screen, which asks for the SMS role with request code 15 and decides from
 * the result. A refusal keeps the screen; a grant goes to the permission screen with its back
 * arrow hidden unless checkedPermission is already true and every permission the permission screen
 * lists is held, in which case it opens the main screen.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Set as default asks for ROLE_SMS (request 15) and routes by the result. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_SetDefaultActivityTest {

    @Test
    public void asksForTheSmsRoleAndRoutesByTheResult() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow RoleManager reports ROLE_SMS as available, so the activity can build the role
        // request.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        AGMG_SetDefaultActivity activity = Robolectric.buildActivity(AGMG_SetDefaultActivity.class,
                new Intent().putExtra("From", true)).setup().get();
        activity.findViewById(R.id.setAsDefault).performClick();

        // The role request arrives as a started-for-result intent with code 15 and the role named
        // in the ROLE_NAME extra.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(15, request.requestCode);
        assertEquals(RoleManager.ROLE_SMS, request.intent.getStringExtra("android.intent.extra.ROLE_NAME"));
        // Drains the plain started-activity record of that same request, so only later navigation
        // is checked.
        shadowOf(activity).getNextStartedActivity();

        // Refused: the screen stays.
        activity.onActivityResult(15, Activity.RESULT_CANCELED, null);
        // Nothing opens after a refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Granted, permission setup not done yet: the permission screen, without Back.
        activity.onActivityResult(15, Activity.RESULT_OK, null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AGMG_PermissionActivity.class.getName(), next.getComponent().getClassName());
        // "no" is the showBack value that hides the permission screen's back arrow.
        assertEquals("no", next.getStringExtra("showBack"));
        // The default-app screen finishes once it routes onward.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedWithSetupDoneAndAllPermissionsOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes the flag synchronously, before the activity is built.
        app.getSharedPreferences("prefFile", 0).edit().putBoolean("checkedPermission", true).commit();
        AGMG_SetDefaultActivity activity = Robolectric.buildActivity(AGMG_SetDefaultActivity.class).setup().get();
        // Grants exactly the permissions array the permission screen declares, so the
        // all-permissions check passes.
        shadowOf(app).grantPermissions(new AGMG_PermissionActivity().permissions);
        // The result is delivered directly, without pressing the button first.
        activity.onActivityResult(15, Activity.RESULT_OK, null);
        assertEquals(AGMG_MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
