/*
 * Hosts the camera screens in one container: onCreate builds the view binding through
 * ActionRunner, shows its root and, on a fresh start, places the photo screen. switchMode and
 * openScreen later swap the container's fragment by mode name.
 */
package com.lanmetor.messages.smstexting.activity;

import android.os.Bundle;

import com.lanmetor.messages.smstexting.R;

import unnamed.ActionRunner;
import unnamed.BaseActivity;
import unnamed.CameraActivityBinding;
import unnamed.CameraActivityCallback;
import unnamed.CameraFragment;
import unnamed.CaptureVideoFragment;

/**
 * The in-app camera (request 101 from the compose sheet): activity_camara hosts the photo screen
 * (CameraFragment), whose done button returns "Path" and "From"="Photo", and the video screen
 * (CaptureVideoFragment), which returns "Path" and "From"="Video".
 */
public class AGMG_CameraActivity extends BaseActivity implements CameraActivityCallback {
    public CameraActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActionRunner kind 0 hands back the binding as a plain object, so it is cast here before
        // its root is used.
        binding = (CameraActivityBinding) new ActionRunner(this, 0).invoke();
        setContentView(binding.root);
        // After a configuration change the fragment manager restores the shown screen by itself;
        // only a first creation adds one, and adding again would replace the restored screen.
        if (savedInstanceState == null) {
            switchMode("CAMERA");
        }
    }

    /** Shows the screen of the mode: "CAMERA" the photo screen, "VIDEO" the video screen. */
    public void switchMode(String mode) {
        // Any other mode string, null included, changes nothing; putting the literal first keeps
        // the comparison from throwing on null.
        if ("CAMERA".equals(mode)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new CameraFragment()).commit();
        } else if ("VIDEO".equals(mode)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new CaptureVideoFragment()).commit();
        }
    }

    /**
     * The same switch under a second name; both paths replace rather than add, so the container
     * holds one screen at a time.
     */
    public void openScreen(String screen) {
        switchMode(screen);
    }
}
