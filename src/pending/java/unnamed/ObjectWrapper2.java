/*
 * ValueWrapper subclass whose constructor just hands the object to ValueWrapper.
 */
package unnamed;

public final class ObjectWrapper2 extends ValueWrapper {
    public ObjectWrapper2(Object obj) {
        super(obj);
    }
}
