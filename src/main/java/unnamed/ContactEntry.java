/*
 * Wraps one RawValue address, set once in the constructor.
 */
package unnamed;

/** A phone number of an address-book contact. */
public final class ContactEntry {
    public final RawValue address;

    public ContactEntry(RawValue address) {
        this.address = address;
    }
}
