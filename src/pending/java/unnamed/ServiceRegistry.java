/*
 * Registers four ServiceFactory instances at class load, in the order 4, 1, 2, 3, keeping the
 * result for 2 as primaryRegistry and exposing DefaultService.INSTANCE.
 */
package unnamed;

public abstract class ServiceRegistry {
    public static final Scheduler primaryRegistry;
    public static final DefaultService defaultInstance;

    static {
        ContactInfoHelper.register(new ServiceFactory(4));
        ContactInfoHelper.register(new ServiceFactory(1));
        primaryRegistry = ContactInfoHelper.register(new ServiceFactory(2));
        defaultInstance = DefaultService.INSTANCE;
        ContactInfoHelper.register(new ServiceFactory(3));
    }
}
