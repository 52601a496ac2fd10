/*
 * An AttachmentCallback whose onBeforeOpen returns at once, so the attachment opens with no
 * preparatory step.
 */
package unnamed;

/** The attachment callback of a read-only thread preview (the inbox long-press dialog): nothing to do before opening. */
public final class AdapterCallback implements AttachmentCallback {
    public final int kind;

    public AdapterCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBeforeOpen() {
    }
}
