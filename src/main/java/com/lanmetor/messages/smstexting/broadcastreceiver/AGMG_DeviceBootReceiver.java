/*
 * Registers the app's incoming and sent SMS receivers at runtime when a broadcast arrives. This
 * happens only if the receive, send and read SMS permissions are all granted and this app is the
 * default SMS package. Each registration goes through NotificationHelper with the application
 * context. One AGMG_MessageReceiverReceiver is registered under two filters, and one
 * AGMG_MessageSentReceiver under the app's SMS_SENT action.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.util.Log;

import unnamed.NotificationHelper;
import unnamed.PermissionHelper;

public class AGMG_DeviceBootReceiver extends BroadcastReceiver {

  private static final String TAG = "AGMG_DeviceBootReceiver";

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A result of 0 equals PackageManager.PERMISSION_GRANTED, so one missing permission skips all
    // registration.
    if (PermissionHelper.checkSelfPermission(context, "android.permission.RECEIVE_SMS") == 0 &&
        PermissionHelper.checkSelfPermission(context, "android.permission.SEND_SMS") == 0 &&
        PermissionHelper.checkSelfPermission(context, "android.permission.READ_SMS") == 0) {
      // If another app is the default SMS app, or none is set, it logs and returns before
      // registering anything.
      if (!context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context))) {
        Log.e(TAG, "Required Messaging App Can Default: ");
        return;
      }
      final AGMG_MessageReceiverReceiver smsDeliverReceiver = new AGMG_MessageReceiverReceiver();
      final AGMG_MessageSentReceiver messageSentReceiver = new AGMG_MessageSentReceiver();
      IntentFilter smsReceivedFilter = new IntentFilter();
      smsReceivedFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
      NotificationHelper.registerReceiverForMessages(
          context.getApplicationContext(), smsDeliverReceiver, smsReceivedFilter);
      IntentFilter messageSentFilter = new IntentFilter();
      messageSentFilter.addAction("com.lanmetor.messages.smstexting.SMS_SENT");
      NotificationHelper.registerReceiverForSent(
          context.getApplicationContext(), messageSentReceiver, messageSentFilter);
      // This filter reuses the receiver instance already registered for SMS_RECEIVED above.
      IntentFilter smsDeliverFilter = new IntentFilter();
      smsDeliverFilter.addAction(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
      NotificationHelper.registerReceiverForMessages(
          context.getApplicationContext(), smsDeliverReceiver, smsDeliverFilter);
    } else {
      Log.e(TAG, "Required SMS permissions are not granted.");
    }
  }
}
