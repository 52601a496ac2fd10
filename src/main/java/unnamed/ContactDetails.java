/*
 * Holds an address-book contact's name and its list of addresses, both as Wrapper values.
 */
package unnamed;

/** An address-book contact's name (RawValue) and e-mail addresses (LinkedList of NumberEntry). */
public final class ContactDetails {
    public Wrapper name;
    public Wrapper numbers;
}
