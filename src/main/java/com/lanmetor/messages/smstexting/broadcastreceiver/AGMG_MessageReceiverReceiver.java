package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Placeholder (helper A) for helper H's incoming-SMS receiver (SMS_DELIVER in the manifest). */
public class AGMG_MessageReceiverReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
