/*
 * NthSelector variant whose only behavior of its own is rendering as ":last-of-type". The three
 * constructor ints are passed unchanged to NthSelector.
 */
package unnamed;

public final class LastOfTypeSelector extends NthSelector {
    public final String toString() {
        return ":last-of-type";
    }

    public LastOfTypeSelector(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
