/*
 * Carries one fixed vertical placement mode for a chips layout row.
 */
package unnamed;

/** Chips layout: how a view sits between its row's top and bottom: 0 bottom, 1 centre, any other top. */
public final class GravityModifier {
    public final int mode;

    public GravityModifier(int mode) {
        this.mode = mode;
    }
}
