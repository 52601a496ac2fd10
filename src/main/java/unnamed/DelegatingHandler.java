/*
 * Fills the map once at construction: TOP gives GravityModifier 2, BOTTOM 0 and CENTER_VERTICAL 1.
 * The SparseArray is raw, so a lookup returns Object and the reader must cast it.
 */
package unnamed;

import android.util.SparseArray;
import android.view.Gravity;

/** Chips layout: the gravity modifiers keyed by vertical gravity (FlowRowLayouter reads CENTER_VERTICAL, 16). */
public final class DelegatingHandler {
    public final SparseArray modifierMap = new SparseArray();

    public DelegatingHandler() {
        modifierMap.put(Gravity.TOP, new GravityModifier(2));
        modifierMap.put(Gravity.BOTTOM, new GravityModifier(0));
        modifierMap.put(Gravity.CENTER_VERTICAL, new GravityModifier(1));
    }
}
