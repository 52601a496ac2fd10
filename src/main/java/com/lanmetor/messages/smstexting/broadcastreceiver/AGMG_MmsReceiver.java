/*
 * Supplies the two callbacks of AGMG_MMSReceiverReceiver. A stored MMS triggers a reload of the
 * message lists and the widget through the application instance, and a failure is only logged.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.content.Context;
import android.util.Log;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

/**
 * The app's receiver for MMS the SMS library downloaded (its WAP push receiver hands the PDU file
 * on with the action com.klinker.android.messaging.MMS_RECEIVED): once the PDU is stored, the
 * message lists and the widget reload.
 */
public class AGMG_MmsReceiver extends AGMG_MMSReceiverReceiver {
    @Override
    public void onMessageReceived() {
        // The application singleton is used as the context because neither callback receives one.
        Context context = AGMG_MasterClass.getInstance();
        AGMG_MasterClass.refreshMessages(context);
        AGMG_MessageWidgetService.requestWidgetUpdate(context);
    }

    @Override
    public void onMessageFailed() {
        Log.e("AGMG_MmsReceiver", "onMessageFailed: the downloaded MMS could not be stored");
    }
}
