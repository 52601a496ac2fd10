/*
 * Holds views as untyped Objects for two unrelated layout families. The seven-argument constructor
 * fills the dialog slots and aliases errorView to secondButton and inputField to inputView, so
 * each pair is the same object. The eight-argument constructor fills the chat-row fields and,
 * through the first constructor, leaves every dialog slot except root null.
 */
package unnamed;

/**
 * Views of SettingsInputDialog's two layouts (group_message_dialog, dialog_number_input); the
 * slots hold different views per layout, as the dialog's comments list. errorView and inputField
 * are the number layout's error text and field under the names TextWatcherAdapter reads.
 */
public final class DialogViewBinding {
    public final Object root, closeButton, inputView, cardView, firstButton, secondButton, titleView;
    public final Object errorView, inputField;

    public DialogViewBinding(Object root, Object closeButton, Object inputView, Object cardView, Object firstButton, Object secondButton, Object titleView) {
        this.root = root;
        this.closeButton = closeButton;
        this.inputView = inputView;
        this.cardView = cardView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleView = titleView;
        // The aliased slots are final, so once set here they can never come to differ from their
        // sources.
        this.errorView = secondButton;
        this.inputField = inputView;
    }

    // ---- ChatAdapter mode 0: a numbered text row (ad slot, copy, share) ----
    public Object adsAndShimmer, adsLayout, csfLinClk1, imgCopy, imgShare, textView, txtNumber;

    public DialogViewBinding(Object adsAndShimmer, Object root, Object adsLayout, Object csfLinClk1, Object imgCopy, Object imgShare, Object textView, Object txtNumber) {
        // Only root is shared with the dialog layout; the other final slots, including both
        // aliases, become null.
        this(root, null, null, null, null, null, null);
        this.adsAndShimmer = adsAndShimmer;
        this.adsLayout = adsLayout;
        this.csfLinClk1 = csfLinClk1;
        this.imgCopy = imgCopy;
        this.imgShare = imgShare;
        this.textView = textView;
        this.txtNumber = txtNumber;
    }
}
