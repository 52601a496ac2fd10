package unnamed;

/**
 * Placeholder (wave 2, conversation helper): the mixed switchboard ConversationClickListener comes
 * in whole in a later wave; kind 8 is the conversation rows' attachment callback.
 */
public final class ConversationClickListener implements AttachmentCallback, ResponseHandler {
    public final Object target;
    public final int kind;

    public ConversationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBeforeOpen() {
    }

    // --- fun tools (S10): kind 7 is AGMG_ShowActivity's interstitial listener; its work waits for the switchboard ---
    @Override
    public void startImageLoading() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(String error) {
    }
}
