/*
 * Base handler built on zzb, constructed with a null argument; defaultFlags is always 0.
 */
package unnamed;

import com.google.android.gms.internal.common.zzb;

public abstract class BaseInternalHandler extends zzb implements RemoteInterface {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    protected BaseInternalHandler() {
        super(null);
    }
}
