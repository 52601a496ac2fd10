/*
 * IntentService that queues incoming intents and hands them one at a time to onHandleIntent on a
 * single worker thread.
 */
package com.lanmetor.messages.smstexting.service;

import android.app.IntentService;
import android.content.Intent;

public class AGMG_HeadlessMessageSendService extends IntentService {
    /**
     * This string names the worker thread.
     */
    public AGMG_HeadlessMessageSendService() {
        super("HeadlessSmsSendService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        "android.intent.action.RESPOND_VIA_MESSAGE".equals(intent.getAction());
    }

}
