/*
 * Picks a camera session implementation by platform level (legacy below API 28, modern from 28 on)
 * and delegates equality and hashing to it. The static helper unwraps holder objects into platform
 * OutputConfiguration instances.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraSessionWrapper {
    public final CameraSessionImpl impl;

    public CameraSessionWrapper(ArrayList arrayList, SessionStateCallback sessionStateCallback, SessionCallbacks sessionCallbacks) {
        // The choice is fixed at construction; all three arguments go unchanged to whichever
        // implementation is built.
        if (Build.VERSION.SDK_INT < 28) {
            this.impl = new LegacyCameraSession(arrayList, sessionStateCallback, sessionCallbacks);
        } else {
            this.impl = new ModernCameraSession(arrayList, sessionStateCallback, sessionCallbacks);
        }
    }

    public static ArrayList toOutputConfigurations(List list) {
        // Sized to the input; the output keeps input order and length. An element that is not an
        // OutputConfigHolder, or whose unwrapped value is not an OutputConfiguration, throws
        // ClassCastException.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add((OutputConfiguration)((OutputConfigHolder)iterator.next()).impl.getOutputConfiguration());
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof CameraSessionWrapper)) {
            return false;
        }
        CameraSessionImpl otherImpl = ((CameraSessionWrapper)object).impl;
        return this.impl.equals(otherImpl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }
}
