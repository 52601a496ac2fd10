/*
 * Mutable holder for one RawField, null until a caller sets it.
 */
package unnamed;

public final class Box {
    public RawField value;
}
