/*
 * Value object that pairs a name with a property map. named() builds one with an empty map, and
 * equals and hashCode both depend on the name and the map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor
{
  public final String name;
  public final Map properties;
  
  public FieldDescriptor(String paramString, Map paramMap)
  {
    name = paramString;
    properties = paramMap;
  }
  
  public static FieldDescriptor named(String paramString)
  {
    return new FieldDescriptor(paramString, Collections.emptyMap());
  }
  
  public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor localFieldDescriptor = (FieldDescriptor)paramObject;
    // The name must be non-null, because equals and hashCode both dereference it.
    if ((!name.equals(localFieldDescriptor.name)) || (!properties.equals(localFieldDescriptor.properties))) {
      bool = false;
    }
    return bool;
  }
  
  public final int hashCode()
  {
    // Equal names and equal maps give equal hashes, as equals requires, computed as
    // name.hashCode() * 31 + properties.hashCode().
    return name.hashCode() * 31 + properties.hashCode();
  }
  
  public final String toString()
  {
    // Prints only the map's values, not its keys, so two descriptors with different keys can print
    // the same.
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }
}
