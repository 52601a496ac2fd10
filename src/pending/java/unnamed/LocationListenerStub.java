/*
 * Binder stub for the location listener interface that turns incoming transactions into calls on
 * this object. asInterface returns the local implementation when the binder lives in the same
 * process and otherwise wraps it in a proxy. Transaction code 1 carries a Location that is passed
 * to zzd, and code 2 carries nothing and calls zze. Any other code returns false, so it is
 * reported as not handled.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;

public abstract class LocationListenerStub extends zzb implements LocationListenerBinder {
   public LocationListenerStub(String descriptor) {
      super(descriptor);
   }

   public static LocationListenerBinder asInterface(IBinder iBinder) {
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
      return (LocationListenerBinder)(queryLocalInterface instanceof LocationListenerBinder ? queryLocalInterface : new LocationListenerProxy(iBinder, "com.google.android.gms.location.ILocationListener"));
   }

   @Override
   public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
      if (i == 1) {
         Location location = (Location)zzc.zza(parcel, Location.CREATOR);
         zzc.zzb(parcel);
         zzd(location);
      } else {
         if (i != 2) {
            return false;
         }

         zze();
      }

      return true;
   }
}
