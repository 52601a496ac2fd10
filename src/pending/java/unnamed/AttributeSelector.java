package unnamed;

/**
 * Attribute selector. Tests an element's attribute name and value.
 */
public final class AttributeSelector extends ElementMatcher {
    public final int mode;
    public final String key;
    public final String value;

    /**
     * key and value must both be non-empty. A value wrapped in a matching pair of single or double
     * quotes has the quotes removed before it is stored.
     */
    public AttributeSelector(String key, int i, String value, boolean z) {
        Checks.notEmpty(key);
        Checks.notEmpty(value);
        this.mode = i;
        this.key = Logger2.normalize(key);
        // The opening and closing quote must be the same character. For example, 'Foo' becomes
        // Foo, but 'Foo" keeps both quotes.
        boolean isQuoted = value.startsWith("'") && value.endsWith("'") || value.startsWith("\"") && value.endsWith("\"");
        if (isQuoted) {
            value = value.substring(1, value.length() - 1);
        }
        // A quoted value only goes through lowerCase unless z is set. Unquoted values, and all
        // values when z is set, go through normalize.
        this.value = z ? Logger2.normalize(value) : isQuoted ? Logger2.lowerCase(value) : Logger2.normalize(value);
    }

    @Override
    public final boolean matches(HtmlElement htmlElement, HtmlElement htmlElement2) {
        // Mode 0 matches equals, 1 contains, 2 ends-with, 3 not-equals, and any other value
        // starts-with, as printed by toString.
        switch (this.mode) {
            case 0:
                String str = this.key;
                // Only the equals mode trims the element's attribute before comparing, and it
                // ignores case.
                if (!htmlElement2.hasAttribute(str) || !this.value.equalsIgnoreCase(htmlElement2.attribute(str).trim())) {
                    return false;
                }
                return true;
            case 1:
                String str2 = this.key;
                if (!htmlElement2.hasAttribute(str2) || !Logger2.lowerCase(htmlElement2.attribute(str2)).contains(this.value)) {
                    return false;
                }
                return true;
            case 2:
                String str3 = this.key;
                if (!htmlElement2.hasAttribute(str3) || !Logger2.lowerCase(htmlElement2.attribute(str3)).endsWith(this.value)) {
                    return false;
                }
                return true;
            case 3:
                // There is no hasAttribute check here. An element without the attribute is judged
                // on whatever attribute() returns for it.
                return !this.value.equalsIgnoreCase(htmlElement2.attribute(this.key));
            default:
                String str4 = this.key;
                if (!htmlElement2.hasAttribute(str4) || !Logger2.lowerCase(htmlElement2.attribute(str4)).startsWith(this.value)) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final String toString() {
        // The operator symbols must stay in step with the mode numbers used in matches.
        switch (this.mode) {
            case 0:
                return MessageFormatter.appendToString(new StringBuilder("[").append(this.key).append("="), this.value, "]");
            case 1:
                return MessageFormatter.appendToString(new StringBuilder("[").append(this.key).append("*="), this.value, "]");
            case 2:
                return MessageFormatter.appendToString(new StringBuilder("[").append(this.key).append("$="), this.value, "]");
            case 3:
                return MessageFormatter.appendToString(new StringBuilder("[").append(this.key).append("!="), this.value, "]");
            default:
                return MessageFormatter.appendToString(new StringBuilder("[").append(this.key).append("^="), this.value, "]");
        }
    }
}
