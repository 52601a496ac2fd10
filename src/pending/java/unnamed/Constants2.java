/*
 * Keeps a zero constant. On class initialization it registers both this class and ConditionTarget
 * with the shared DefaultHandler in a new ClassRegistry.
 */
package unnamed;

public abstract class Constants2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ClassRegistry registry = new ClassRegistry();
        Class<Constants2> clazz = Constants2.class;
        DefaultHandler provider = DefaultHandler.INSTANCE;
        registry.register(clazz, provider);
        registry.register(ConditionTarget.class, provider);
    }

}
