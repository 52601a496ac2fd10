package com.lanmetor.messages.smstexting.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Placeholder (helper G owns this class): the receiver the compose sheet's schedule alarm targets. */
public class AGMG_ScheduleMessageSend extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
