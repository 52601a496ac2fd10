/*
 * Immutable holder of one string whose equality, hash and text form all follow that string; value
 * must be non-null for equals and hashCode.
 */
package unnamed;

public final class StringHeaderFactory {

    public final String value;

    public StringHeaderFactory(String headerValue) {
        value = headerValue;
    }

    @Override
    public boolean equals(Object o) {
        // Any other type, including null, is unequal.
        if (o instanceof StringHeaderFactory) {
            StringHeaderFactory other = (StringHeaderFactory) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("StringHeaderFactory{value='"), value, "'}");
    }

}
