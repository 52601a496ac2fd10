/*
 * Clickable span that, when clicked, asks the holder's node info to perform an action for a
 * virtual view id, passing the original span id in a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int mOriginalClickableSpanExploreItemId;
    public final NodeInfoHolder mVh;
    public final int mVirtualViewId;

    public AccessibleClickableSpan(int i, NodeInfoHolder nodeInfoHolder, int i2) {
        this.mOriginalClickableSpanExploreItemId = i;
        this.mVh = nodeInfoHolder;
        this.mVirtualViewId = i2;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // Both ids are fixed at construction, so each span instance always reports the same pair.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.mOriginalClickableSpanExploreItemId);
        this.mVh.nodeInfo.performAction(this.mVirtualViewId, bundle);
    }
}
