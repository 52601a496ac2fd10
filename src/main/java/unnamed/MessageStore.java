/*
 * Announces an updated conversation to the inbox through the event bus. open returns the same
 * instance, so a caller can chain open().save(...).
 */
package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

/**
 * Hands a conversation that just got a message to the inbox: save posts it on the app's event bus
 * as a type-2 event (latest body, date and read state of the thread).
 */
public final class MessageStore {

    public MessageStore open() {
        return this;
    }

    public void save(AGMG_MessageModel conversation) {
        AGMG_EventHandleModel event = new AGMG_EventHandleModel();
        event.setType(2);
        // The id is read from the conversation, so it must already be set, as
        // MessageHelper.saveThread does.
        event.setId(conversation.getId());
        event.setMessage_data(conversation);
        EventDispatcher.getInstance().post(event);
    }
}
