/*
 * Forwards its wrapper to ExploreNodeProvider and overrides the extra-data hook to add nothing to
 * the node. The override only dereferences host.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityInfoDelegate
extends ExploreNodeProvider {
    public AccessibilityInfoDelegate(ObjectWrapper objectWrapper) {
        super(objectWrapper);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle bundle) {
        this.host.getClass();
    }
}
