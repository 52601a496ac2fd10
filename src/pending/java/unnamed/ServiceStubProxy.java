/*
 * Client-side binder proxy whose methods each fill a Parcel and send it through zzB under a fixed
 * transaction code (4, 2 or 8). The reply comes back wrapped by ResultUnwrapper.unwrap. The
 * request object, string and int are written in that order, and queryWithCallback appends a second
 * request, so the receiving side must read them in the same order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class ServiceStubProxy extends zza {
    public ServiceStubProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final WrappedResult queryCode(MapReadyRequest mapReadyRequest, String text, int value) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, mapReadyRequest);
        parcel.writeString(text);
        parcel.writeInt(value);
        // Transaction code 4 identifies this call to the remote side; queryInfo sends the same
        // arguments under code 2.
        return ResultUnwrapper.unwrap(zzB(4, parcel));
    }

    public final WrappedResult queryInfo(MapReadyRequest mapReadyRequest, String text, int value) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, mapReadyRequest);
        parcel.writeString(text);
        parcel.writeInt(value);
        return ResultUnwrapper.unwrap(zzB(2, parcel));
    }

    public final WrappedResult queryWithCallback(MapReadyRequest mapReadyRequest, String text, int value, MapReadyRequest mapReadyRequest2) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, mapReadyRequest);
        parcel.writeString(text);
        parcel.writeInt(value);
        zzc.zze(parcel, mapReadyRequest2);
        return ResultUnwrapper.unwrap(zzB(8, parcel));
    }
}
