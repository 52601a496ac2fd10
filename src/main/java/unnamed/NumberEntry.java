/*
 * Wraps one RawValue, fixed at construction because the field is final.
 */
package unnamed;

/** An e-mail address of an address-book contact. */
public final class NumberEntry {
    public final RawValue address;

    public NumberEntry(RawValue address) {
        this.address = address;
    }
}
