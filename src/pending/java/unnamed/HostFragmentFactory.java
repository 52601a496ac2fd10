/*
 * FragmentFactory that ignores the given class loader and builds fragments by class name through
 * Fragment.instantiate, with no arguments bundle. The context comes from a field chain on host.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class HostFragmentFactory
  extends FragmentFactory
{
  public final androidx.fragment.app.u host;
  
  public HostFragmentFactory(androidx.fragment.app.u paramHost)
  {
    host = paramHost;
  }
  
  public final Fragment instantiate(ClassLoader paramClassLoader, String paramString)
  {
    return Fragment.instantiate(host.t.b, paramString, null);
  }
}
