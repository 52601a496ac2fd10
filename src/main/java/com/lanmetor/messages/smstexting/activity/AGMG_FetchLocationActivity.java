/*
 * On creation it checks the fine-location permission and either fetches at once or asks for fine
 * and coarse together, fetching again when the grant comes back. fetchLocation asks the fused
 * provider for its last location and falls back to the platform LocationManager on failure. Both
 * paths end in showLocation, which stores the coordinates, marks the position as found and prints
 * it. Send does nothing until a non-null location has arrived.
 */
package com.lanmetor.messages.smstexting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.location.LocationServices;
import com.lanmetor.messages.smstexting.R;

import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.PermissionHelper;

/**
 * Finds the current position through the fused location provider and, on Send, returns it to the
 * compose sheet as the String extras "lat" and "long". (Maps is not served: the position is shown
 * as text where the map would be.)
 */
public class AGMG_FetchLocationActivity extends BaseActivity {
    /**
     * The same request code is checked in onRequestPermissionsResult; it is a mutable static, so
     * both places read its current value.
     */
    public static int locationRequestCode = 44;
    public double latitude, longitude;
    public com.google.android.gms.maps.model.LatLng latLng;
    public boolean located;
    public TextView positionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_location);
        positionView = findViewById(R.id.location_text);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.send_location).setOnClickListener(v -> {
            // Without a fix the tap is ignored, so no result with empty coordinates is ever
            // returned.
            if (located) {
                // The coordinates go back as decimal strings, for example 51.5 and -0.12 become
                // "51.5" and "-0.12".
                setResult(RESULT_OK, new Intent().putExtra("lat", String.valueOf(latitude)).putExtra("long", String.valueOf(longitude)));
                finish();
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
        } else {
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is fine location as the request lists it; a
        // denial leaves the screen without a position and Send inactive.
        if (requestCode == locationRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
        }
    }

    @SuppressWarnings("MissingPermission")
    public void fetchLocation() {
        // getLastLocation can succeed with null when no fix is cached; showLocation ignores null,
        // so the screen then stays empty.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, this::showLocation)
                .addOnFailureListener(this, e -> showLocation(lastKnownLocation()));
    }

    /** Without Google Play services the platform's last fix is used, GPS before network. */
    @SuppressWarnings("MissingPermission")
    public Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Null when neither provider has a cached fix.
        return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public void showLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            located = true;
            // Shown as "latitude, longitude", for example "51.5, -0.12".
            positionView.setText(latitude + ", " + longitude);
        }
    }
}
