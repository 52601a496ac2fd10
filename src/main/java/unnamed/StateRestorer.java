/*
 * Declares one callback that restores state from an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateRestorer {
    void restoreState(Bundle bundle);
}
