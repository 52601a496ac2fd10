/*
 * Static pass-throughs to AccessibilityNodeInfo and its CollectionItemInfo, for platform members
 * added in API 33, plus getExtraRenderingInfo from API 30. These calls exist only from those
 * levels on, so callers must check the SDK level first.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeCompat {

    /**
     * The second int goes straight to the platform's two-argument getChild. A missing child
     * returns null instead of a wrapped holder.
     */
    public static NodeInfoHolder getChild(AccessibilityNodeInfo info, int index, int virtualDescendantId) {
        AccessibilityNodeInfo child = info.getChild(index, virtualDescendantId);
        if (child != null) {
            return new NodeInfoHolder(child, 0);
        }
        return null;
    }

    /**
     * Same null rule as getChild: no parent gives null; otherwise the node is wrapped in a
     * NodeInfoHolder with 0.
     */
    public static NodeInfoHolder getParent(AccessibilityNodeInfo info, int i) {
        AccessibilityNodeInfo parent = info.getParent(i);
        if (parent != null) {
            return new NodeInfoHolder(parent, 0);
        }
        return null;
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo info) {
        return info.getExtraRenderingInfo();
    }

    /**
     * Takes Object and casts, so anything other than a CollectionItemInfo throws
     * ClassCastException. getRowTitle2 does the same.
     */
    public static String getColumnTitle2(Object title) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) title).getColumnTitle();
    }

    public static String getRowTitle2(Object title) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) title).getRowTitle();
    }

    public static String getUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static void setUniqueId(AccessibilityNodeInfo info, String viewId) {
        info.setUniqueId(viewId);
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }

    public static void setTextSelectable(AccessibilityNodeInfo info, boolean selectable) {
        info.setTextSelectable(selectable);
    }

    /**
     * Every builder field is set, including both titles, and the built info is wrapped in J6.
     */
    public static J6 createCollectionItem(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {
        return new J6(new AccessibilityNodeInfo.CollectionItemInfo.Builder()
                .setHeading(heading)
                .setColumnIndex(columnIndex)
                .setRowIndex(rowIndex)
                .setColumnSpan(columnSpan)
                .setRowSpan(rowSpan)
                .setSelected(selected)
                .setRowTitle(rowTitle)
                .setColumnTitle(columnTitle)
                .build());
    }
}
