/*
 * Pairs a store provider with an initially empty HashMap cache. The constructor keeps only the
 * provider, not the Context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ResourceCache
{
  public final HashMap cache = new HashMap();
  public final Provider2 store;
  
  public ResourceCache(Context paramContext, Provider2 paramProvider2)
  {
    store = paramProvider2;
  }
}
