/*
 * Immutable holder of one untyped value, which may be null.
 */
package unnamed;

/** Holds one value of an address-book contact (ContactDetails). */
public final class Wrapper {
    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
