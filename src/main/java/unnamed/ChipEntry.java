package unnamed;

/** Placeholder (compose, helper D): a chip listener of kind id on its holder. */
public class ChipEntry {
    public final Object holder;
    public final int id;

    public ChipEntry(Object holder, int id) {
        this.holder = holder;
        this.id = id;
    }
}
