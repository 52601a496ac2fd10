/*
 * Declares lookup of a per-class factory entry and a check for whether one exists.
 */
package unnamed;

public interface FactoryRegistry {
    public MessageInfo getFactory(Class type);

    public boolean hasFactory(Class type);
}
