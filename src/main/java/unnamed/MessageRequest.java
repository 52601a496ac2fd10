package unnamed;

import com.klinker.android.send_message.Message;

/** Placeholder (helper C owns this class): the SMS library's Message. */
public class MessageRequest extends Message {
    public MessageRequest(String text, String address) {
        super(text, address);
    }
}
