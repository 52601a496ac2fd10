/*
 * Enumerates the maps held by a MapHolder and hands out a new HashMap copy of each, so changes to
 * a returned map do not reach the held one.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class MapEnumeration
  implements Enumeration
{
  public final Enumeration source;
  
  public MapEnumeration(MapHolder paramMapHolder)
  {
    source = Collections.enumeration(paramMapHolder.maps);
  }
  
  public final boolean hasMoreElements()
  {
    return source.hasMoreElements();
  }
  
  public final Object nextElement()
  {
    return new HashMap((Map)source.nextElement());
  }
}
