/*
 * AdapterCallback implements this with an empty body, so nothing runs first there.
 */
package unnamed;

/** Called by the conversation rows just before an attachment is opened. */
public interface AttachmentCallback {
    void onBeforeOpen();
}
