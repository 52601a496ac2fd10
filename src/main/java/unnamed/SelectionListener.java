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

    // Compose sheet (kind 4): its message field's keyboard-content listener. No file gives what the
    // sheet does with a committed keyboard image, so it is taken and nothing follows.
    @Override
    public void onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat info) {
    }
}
