/*
 * Sends through the SMS library's Transaction, built from a context and the library's Settings.
 * send and sendMessage both forward to sendNewMessage with the thread id the caller chose, so they
 * behave the same way.
 */
package unnamed;

import android.content.Context;

import com.klinker.android.send_message.Message;
import com.klinker.android.send_message.Settings;
import com.klinker.android.send_message.Transaction;

/**
 * The SMS library's Transaction under the names the app's send paths call it by.
 */
public class MessageSender extends Transaction {
    // The library's failure broadcast: the package name plus ".NOTIFY_SMS_FAILURE".
    public static final String ACTION_SEND_FAILED = "com.lanmetor.messages.smstexting.NOTIFY_SMS_FAILURE";

    public MessageSender(Context context, Settings settings) {
        super(context, settings);
    }

    public final void send(Message message, long threadId) {
        // final, so subclasses cannot change which library call these make.
        sendNewMessage(message, threadId);
    }

    public final void sendMessage(Message message, long threadId) {
        sendNewMessage(message, threadId);
    }
}
