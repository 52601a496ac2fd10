// Stand-in for the Google Maps SDK (not served here): no map engine on this machine.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

/** Finds the maps engine's creator; with no engine here it reports the service missing. */
public final class LayoutMath {
    public interface Creator {
        Object newMapFragmentDelegate(MapReadyRequest request) throws android.os.RemoteException;
    }

    public static Creator getCreator(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }
}
