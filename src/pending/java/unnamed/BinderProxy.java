/*
 * Passes an IBinder and its interface descriptor unchanged to the zza superclass constructor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class BinderProxy extends zza {
    public BinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
