package unnamed;

/**
 * Columns read from content://mms-sms/conversations/<thread> for the rows of one thread (SMS and
 * MMS columns side by side).
 */
public final class ColumnProjections {
    public static final String[] projection = {"_id", "transport_type", "type", "date", "body", "status", "msg_box", "st", "read", "thread_id", "address"};
}
