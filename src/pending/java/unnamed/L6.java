/*
 * Exposes virtual accessibility nodes by forwarding each framework query to the XT instance and
 * unwrapping the node held in field a of the returned K6.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class L6 extends AccessibilityNodeProvider {
    public final XT a;


    public L6(XT a) {
        this.a = a;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        K6 holder = this.a.g(virtualViewId);
        // A null K6 means no node exists for that id, and the framework receives null.
        if (holder == null) {
            return null;
        }
        return holder.a;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The result of XT.u is returned unchanged as the action's success flag.
        return this.a.u(virtualViewId, action, arguments);
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.a.getClass();
        // Every text search returns null, whatever the text or id.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // Same unwrapping as createAccessibilityNodeInfo, but looked up through XT.h with the
        // focus type.
        K6 holder = this.a.h(focus);
        if (holder == null) {
            return null;
        }
        return holder.a;
    }
}
