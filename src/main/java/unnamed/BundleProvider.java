/*
 * Supplies a Bundle on request through its single getBundle method.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
