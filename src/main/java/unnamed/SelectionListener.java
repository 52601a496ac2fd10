package unnamed;

/**
 * The compose sheet's listener kind 4: handed to the message field as its keyboard-content listener,
 * and told when a camera pick starts (the sheet's selectionListener field, which nothing sets).
 */
public final class SelectionListener {
    public final Object owner;
    public final int kind;

    public SelectionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onPickStarted() {
    }
}
