/*
 * Single-method contract mapping one object to another value.
 */
package unnamed;

public interface ValueTransformer {
    Object apply(Object object);
}
