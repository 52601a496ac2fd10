/*
 * Holds one column's string as given; nothing changes it after construction.
 */
package unnamed;

/** A text column of an address-book row, as read; ContactInfoHelper.format gives it back as a string. */
public final class RawValue {
    public final String text;

    public RawValue(String text) {
        this.text = text;
    }
}
