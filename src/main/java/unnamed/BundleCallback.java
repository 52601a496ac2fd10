/*
 * Callback that receives a Bundle along with a string value.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void deliver(Bundle bundle, String str);
}
