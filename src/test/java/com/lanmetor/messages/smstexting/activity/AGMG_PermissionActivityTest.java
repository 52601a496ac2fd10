/*
 * Covers two screens that ask for runtime permissions with request code 100 and decide where to go
 * from the permissions actually held. The same all-zero grant array is passed before and after
 * granting on the shadow application, so only the real permission state changes the outcome. A
 * successful grant on the permission screen records that setup was done and moves on to the
 * default-app screen.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;

/** The permissions screen and the first messages load. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_PermissionActivityTest {

    @Test
    public void grantingRoutesOnRefusingKeepsTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The activity's static preferences object is set before the activity is built.
        AGMG_PermissionActivity.appPrefs = new AppPreferences(app);
        AGMG_PermissionActivity activity = Robolectric.buildActivity(AGMG_PermissionActivity.class,
                new Intent().putExtra("showBack", "no")).setup().get();
        // A showBack extra of "no" hides the back arrow.
        assertEquals(View.GONE, activity.findViewById(R.id.imgBack).getVisibility());
        activity.findViewById(R.id.btnAllow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // Drains the system permission dialog so later getNextStartedActivity calls see only
        // screens the activity opens.
        shadowOf(activity).getNextStartedActivity(); // the system permission dialog

        // new int[n] is all zeros, which equals PERMISSION_GRANTED, yet nothing opens, so the
        // grant array is not what the activity routes on.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The identical array now routes onward, because the permissions are held.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[request.requestedPermissions.length]);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AGMG_SetDefaultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("From", false));
        // Setup completion is stored as checkedPermission in prefFile, which the default-app test
        // reads.
        assertTrue(app.getSharedPreferences("prefFile", 0).getBoolean("checkedPermission", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messagesLoadAsksForSmsAccessAndOpensMainOnceGranted() {
        Application app = RuntimeEnvironment.getApplication();
        AGMG_MessagesLoadActivity activity = Robolectric.buildActivity(AGMG_MessagesLoadActivity.class).setup().get();
        activity.findViewById(R.id.btnLoad).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // Drains the system permission dialog, as above.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals(AGMG_MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
