/*
 * Column names for querying a conversation's messages. The index of each name in the array is the
 * index a cursor built from it uses.
 */
package unnamed;

/**
 * Columns read from content://mms-sms/conversations/&lt;thread&gt;: SMS rows use type, body and
 * status; MMS rows msg_box, st and m_type; transport_type tells them apart.
 */
public final class ColumnProjections {

    public static final String[] projection = {"_id", "transport_type", "thread_id", "address", "type", "date", "body", "status", "read", "msg_box", "st", "m_type"};
    /**
     * The same array object under a second name, so a change to either array's contents is seen
     * through both.
     */
    public static final String[] CONVERSATION = projection;

    private ColumnProjections() {
    }
}
