package com.lanmetor.messages.smstexting.broadcastreceiver;

/** Placeholder (helper A) for helper H's concrete MMS receiver (WAP_PUSH_DELIVER in the manifest). */
public class AGMG_MmsReceiver extends AGMG_MMSReceiverReceiver {
    @Override
    public void onMessageReceived() {
    }

    @Override
    public void onMessageFailed() {
    }
}
