/*
 * Set of keys from KeyCatalog.instance, built once at class load for membership checks.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedKeys {
   public static final HashSet supportedKeys = new HashSet<>(Arrays.asList(KeyCatalog.instance.getKeys()));
}
