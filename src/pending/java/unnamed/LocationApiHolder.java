/*
 * Holds a static LocationApi; loading the class also constructs one zzw.
 */
package unnamed;

import com.google.android.gms.internal.location.zzag;
import com.google.android.gms.internal.location.zzw;

public abstract class LocationApiHolder {
    public final static LocationApi locationApi = zzag.zzb;

    static {
        new zzw();
    }
}
