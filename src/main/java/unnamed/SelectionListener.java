/*
 * Keeps an owner and a kind number that decides how the owner is treated; onCommitContent needs
 * the owner to be a compose fragment.
 */
package unnamed;

/** The owner screen a list adapter reports a row selection to, and the kind of list. */
public class SelectionListener implements DropListener {
    public final Object owner;
    public final int kind;

    public SelectionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // Compose sheet: told when the sheet starts a camera or picker (its selectionListener).
    public void onPickStarted() {
    }

    // Compose sheet (kind 4): its message field's keyboard-content listener. A committed image goes
    // out to the selected recipients as a picture picked with the sheet's gallery (103); with no
    // recipient yet, the sheet asks for one, as its send does.
    @Override
    public void onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat info) {
        // Any other owner type makes this cast throw ClassCastException.
        MessageComposeFragment fragment = (MessageComposeFragment) owner;
        if (fragment.binding.chipsInput.getSelectedChipList().isEmpty()) {
            android.widget.Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getText(com.lanmetor.messages.smstexting.R.string.please_select_recipient_first), android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // The content is copied into the cache and that copy is sent, with code 103 taking the
        // gallery path.
        fragment.sendAttachment(103, MessageComposeFragment.copyToCache(fragment.requireActivity(), info.getContentUri()));
    }
}
