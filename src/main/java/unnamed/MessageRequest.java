/*
 * Only forwards to the library's Message constructors: one address, or an array for a group send.
 */
package unnamed;

import com.klinker.android.send_message.Message;

/** The SMS library's Message, built from a text and one or more addresses. */
public class MessageRequest extends Message {
    public MessageRequest(String text, String address) {
        super(text, address);
    }

    public MessageRequest(String text, String[] addresses) {
        super(text, addresses);
    }
}
