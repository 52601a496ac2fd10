/*
 * Bare started service with no binding, which stops itself when the app's task is removed or when
 * it is destroyed.
 */
package com.lanmetor.messages.smstexting.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AGMG_MyServiceClass extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it.
        return 2;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        // Runs when the user removes the app's task from recents.
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        stopSelf();
        super.onDestroy();
    }
}
