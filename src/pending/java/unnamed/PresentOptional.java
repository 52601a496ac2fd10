/*
 * Optional that always holds a value: get returns it and isPresent is always true.
 */
package unnamed;

public final class PresentOptional extends OptionalBase {
    public final Object value;

    public PresentOptional(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            PresentOptional that = (PresentOptional) object;
            // Equality delegates to the held values; a null value throws NullPointerException here
            // and in hashCode.
            return value.equals(that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to the value's hash, so equal values still give equal hashes.
        return 1502476572 + value.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional.of(" + value + ")";
    }
}
