/*
 * Exposes one shared DefaultProvider, created when the class initializes.
 */
package unnamed;

public abstract class ProviderHolder {
    public static final DefaultProvider defaultInstance = new DefaultProvider();
}
