/*
 * Checks both capture modes of AGMG_CameraActivity from click to returned result. With the camera
 * permission granted, a photo shows a preview, and Done returns RESULT_OK with From "Photo" and a
 * non-empty file directly in the cache directory. After btnCamera switches modes, two presses of
 * btnTakePhoto record a video; Done then returns From "Video" and a non-empty .mp4. Each click is
 * followed by a main looper idle, so posted callbacks run before visibilities are checked.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AGMG_CameraActivityTest {

    @Test
    public void takesAPhotoAndReturnsItsPathFromPhoto() {
        // The permission is granted before setup, so the activity never stops at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AGMG_CameraActivity activity = Robolectric.buildActivity(AGMG_CameraActivity.class).setup().get();
        // Runs work posted during setup before the first click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnTakePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivPreview).getVisibility());
        // No idle follows Done: the result code, result intent and finishing state are expected to
        // be set by the click itself.
        activity.findViewById(R.id.btnDone).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Photo", result.getStringExtra("From"));
        File photo = new File(result.getStringExtra("Path"));
        assertTrue(photo.length() > 0);
        // The photo must sit directly in the activity's cache directory, not in a subfolder.
        assertEquals(activity.getCacheDir(), photo.getParentFile());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchesToVideoRecordsAndReturnsItsPathFromVideo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AGMG_CameraActivity activity = Robolectric.buildActivity(AGMG_CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In video mode the first press starts recording, shown by the timestamp view. The second
        // press stops it and shows the confirm layout.
        activity.findViewById(R.id.btnTakePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.timestampTextView).getVisibility());
        activity.findViewById(R.id.btnTakePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirmLayout).getVisibility());
        activity.findViewById(R.id.btnDone).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Video", result.getStringExtra("From"));
        File video = new File(result.getStringExtra("Path"));
        // Both the .mp4 suffix and a non-zero length must hold; an empty file fails the check.
        assertTrue(video.getName().endsWith(".mp4") && video.length() > 0);
        assertTrue(activity.isFinishing());
    }
}
