/*
 * Holds one shared AdCallbackSpec, created once when the class loads.
 */
package unnamed;

public abstract class Constants3 {
   public static final AdCallbackSpec defaults = new AdCallbackSpec(21);
}
