/*
 * Holds one shared DefaultProvider, created when the class loads.
 */
package unnamed;

public abstract class Defaults2 {

    public static final DefaultProvider DEFAULTS = new DefaultProvider();
}
