/*
 * Abstract base over zzb that implements ServiceApi. It builds its parent with null and exposes
 * NO_FLAGS as 0.
 */
package unnamed;

import com.google.android.gms.internal.common.zzb;

public abstract class ServiceStub
  extends zzb
  implements ServiceApi
{
  public static final int NO_FLAGS;
  
  static
  {
    NO_FLAGS = 0;
  }
  
  protected ServiceStub()
  {
    super(null);
  }
}
