/*
 * Carries a reflect Type so generic arguments such as List<String> survive erasure.
 */
package unnamed;

import java.lang.reflect.Type;

/** A full generic type handed to JsonMapper. */
public class TypeReference<T> {
    public final Type type;

    public TypeReference(Type type) {
        this.type = type;
    }
}
