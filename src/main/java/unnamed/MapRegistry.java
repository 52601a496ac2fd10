/*
 * Holds a single HashMap in a static field, shared by reference by every caller in the process.
 */
package unnamed;

import java.util.HashMap;

public abstract class MapRegistry
{
  public static final HashMap cache = new HashMap();
}
