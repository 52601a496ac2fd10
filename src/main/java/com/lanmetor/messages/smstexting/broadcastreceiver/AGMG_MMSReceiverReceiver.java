/*
 * Base receiver for incoming MMS. onReceive pulls the file path and subscription id from the
 * intent and runs MmsReceivedTask on a new thread, passing it this receiver; subclasses supply the
 * two callbacks.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MmsReceivedTask;

public abstract class AGMG_MMSReceiverReceiver extends BroadcastReceiver {

  public static final ExecutorService executor = Executors.newSingleThreadExecutor();

  public AGMG_MMSReceiverReceiver() {
  }

  @Override
  public final void onReceive(final Context context, Intent intent) {
    String pushData = intent.getStringExtra("file_path");
    // Without a subscription_id extra, the device's default SMS subscription is used.
    int slotId = intent.getIntExtra(
        "subscription_id",
        SmsManager.getDefaultSmsSubscriptionId());

    Thread thread = new Thread(
        new MmsReceivedTask(this, pushData, context, intent, slotId));
    thread.start();
  }

  public abstract void onMessageReceived();

  public abstract void onMessageFailed();
}
