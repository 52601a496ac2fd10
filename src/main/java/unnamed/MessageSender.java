package unnamed;

import android.content.Context;

import com.klinker.android.send_message.Message;
import com.klinker.android.send_message.Transaction;

/** Placeholder (helper C owns this class): the SMS library's Transaction. */
public class MessageSender extends Transaction {
    public MessageSender(Context context, SendOptions options) {
        super(context, options);
    }

    public void send(Message message, long threadId) {
        sendNewMessage(message, threadId);
    }
}
