package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Placeholder for helper C's sent-report receiver. */
public class AGMG_MessageSentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
