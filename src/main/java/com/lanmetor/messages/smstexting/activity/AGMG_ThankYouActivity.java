/*
 * Shows a thank-you layout, clears AGMG_MasterClass.defaultFlag and, 2000 ms later, runs
 * DispatchRunnable on the main looper that the no-argument Handler binds to.
 */
package com.lanmetor.messages.smstexting.activity;

import android.os.Bundle;
import android.os.Handler;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import unnamed.DispatchRunnable;
import unnamed.BaseComponentActivity;
import unnamed.InsetsListener;
import unnamed.ViewInsetsCompat;

public class AGMG_ThankYouActivity extends BaseComponentActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);

        ViewInsetsCompat.setInsetsListener(findViewById(R.id.main), new InsetsListener(5));

        AGMG_MasterClass.defaultFlag = false;
        Handler handlerTimer = new Handler();
        handlerTimer.postDelayed(new DispatchRunnable(this, 8), 2000);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this screen and the activities below it that share its affinity.
        finishAffinity();
    }
}
