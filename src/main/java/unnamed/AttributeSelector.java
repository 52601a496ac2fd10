/*
 * Matches jsoup elements by one attribute against a stored value, in the mode held by the int: 0
 * equal, 1 contains, 2 ends with, 3 not equal, and any other value starts with. The constructor
 * lowers the key and value once, so matches only lowers the attribute it reads, and toString
 * writes the same test back in selector form.
 */
package unnamed;

import org.jsoup.helper.Validate;
import org.jsoup.internal.Normalizer;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Attribute selector. Tests an element's attribute name and value.
 */
public final class AttributeSelector extends Evaluator {
    /**
     * Mode 3 is the only mode that does not require the attribute to exist.
     */
    public final int mode;
    public final String key;
    public final String value;

    public AttributeSelector(String key, int i, String value, boolean z) {
        Validate.notEmpty(key);
        Validate.notEmpty(value);
        this.mode = i;
        this.key = Normalizer.normalize(key);
        // Only a matching pair of the same quote kind at both ends counts, such as 'a' or "a", and
        // just that one pair is stripped.
        boolean isQuoted = value.startsWith("'") && value.endsWith("'") || value.startsWith("\"") && value.endsWith("\"");
        if (isQuoted) {
            value = value.substring(1, value.length() - 1);
        }
        // Normalizer.normalize lowers case and trims. A quoted value without z is only lowered, so
        // ' a ' keeps its spaces as " a ", while z or an unquoted value gives "a".
        this.value = z ? Normalizer.normalize(value) : isQuoted ? Normalizer.lowerCase(value) : Normalizer.normalize(value);
    }

    @Override
    public final boolean matches(Element htmlElement, Element htmlElement2) {
        switch (this.mode) {
            case 0:
                String str = this.key;
                // The equality test ignores case and trims the attribute, so a value "x" matches
                // an attribute " X ".
                if (!htmlElement2.hasAttr(str) || !this.value.equalsIgnoreCase(htmlElement2.attr(str).trim())) {
                    return false;
                }
                return true;
            case 1:
                String str2 = this.key;
                if (!htmlElement2.hasAttr(str2) || !Normalizer.lowerCase(htmlElement2.attr(str2)).contains(this.value)) {
                    return false;
                }
                return true;
            case 2:
                String str3 = this.key;
                if (!htmlElement2.hasAttr(str3) || !Normalizer.lowerCase(htmlElement2.attr(str3)).endsWith(this.value)) {
                    return false;
                }
                return true;
            case 3:
                // Because hasAttr is not checked, an absent attribute reads as "". Since the value
                // is never empty, elements without the attribute match.
                return !this.value.equalsIgnoreCase(htmlElement2.attr(this.key));
            default:
                String str4 = this.key;
                if (!htmlElement2.hasAttr(str4) || !Normalizer.lowerCase(htmlElement2.attr(str4)).startsWith(this.value)) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final String toString() {
        // For example, key "href" with mode 2 and value "pdf" gives [href$=pdf].
        switch (this.mode) {
            case 0:
                return new StringBuilder("[").append(this.key).append("=").append(this.value).append("]").toString();
            case 1:
                return new StringBuilder("[").append(this.key).append("*=").append(this.value).append("]").toString();
            case 2:
                return new StringBuilder("[").append(this.key).append("$=").append(this.value).append("]").toString();
            case 3:
                return new StringBuilder("[").append(this.key).append("!=").append(this.value).append("]").toString();
            default:
                return new StringBuilder("[").append(this.key).append("^=").append(this.value).append("]").toString();
        }
    }
}
