/*
 * Tests that AGMG_FetchLocationActivity returns the current position. Location permissions are
 * granted and a GPS last-known location is set on the shadow LocationManager before the activity
 * is built. The test polls the activity's located flag while idling the main looper. Then
 * send_location must return RESULT_OK with the latitude and longitude as strings.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AGMG_FetchLocationActivityTest {

    @Test
    public void sendReturnsTheCurrentPositionAsLatAndLong() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before setup, so the activity asks for a location instead
        // of requesting permission.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8584);
        here.setLongitude(2.2945);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The shadow manager hands out this fix as the last known GPS location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<AGMG_FetchLocationActivity> controller = Robolectric.buildActivity(AGMG_FetchLocationActivity.class).setup();
        // The fused provider answers from a Play services thread.
        for (int i = 0; i < 50 && !controller.get().located; i++) {
            try { Thread.sleep(100); } catch (InterruptedException e) { break; }
            ShadowLooper.idleMainLooper();
        }
        AGMG_FetchLocationActivity activity = controller.get();
        activity.findViewById(R.id.send_location).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The coordinates are compared as text, so the activity's formatting of the doubles must
        // give exactly these digits.
        assertEquals("48.8584", shadowOf(activity).getResultIntent().getStringExtra("lat"));
        assertEquals("2.2945", shadowOf(activity).getResultIntent().getStringExtra("long"));
    }
}
