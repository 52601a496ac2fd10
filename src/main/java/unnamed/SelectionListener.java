package unnamed;

/** Placeholder (helpers A/D/H write this class): the owner screen a list adapter reports to, and the kind of list. */
public class SelectionListener {
    public final Object owner;
    public final int kind;

    public SelectionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
