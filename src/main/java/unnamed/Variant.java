package unnamed;

/** Placeholder for the pending Variant.kt (a mixed class, brought in later): kind 14 is the compose sheet's row callback. */
public class Variant implements AttachmentCallback {
    public final int kind;

    public Variant(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBeforeOpen() {
    }
}
