package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;

/**
 * Receiver that tells the user that a message was not delivered.
 */
public class AGMG_MessageFailedReceiver extends BroadcastReceiver {

  public AGMG_MessageFailedReceiver() {
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Shown for any broadcast; the intent and its result code are not inspected.
    Toast.makeText(context, R.string.message_not_delivered, Toast.LENGTH_LONG).show();
  }
}
