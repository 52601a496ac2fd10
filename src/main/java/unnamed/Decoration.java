/*
 * Holds an immutable open and close symbol pair; neither value is checked for null.
 */
package unnamed;

/** A pair of symbols the font tool puts around each character. */
public final class Decoration {
    public final String open;
    public final String close;

    public Decoration(String open, String close) {
        this.open = open;
        this.close = close;
    }
}
