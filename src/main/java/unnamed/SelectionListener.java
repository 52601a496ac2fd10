package unnamed;

/** The owner screen a list adapter reports a row selection to, and the kind of list. */
public class SelectionListener {
    public final Object owner;
    public final int kind;

    public SelectionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // Compose sheet (helper D): told when the sheet starts a camera or picker (its selectionListener).
    public void onPickStarted() {
    }
}
