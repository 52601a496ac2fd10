package unnamed;

import com.google.android.material.shape.CornerTreatment;

/**
 * Adds no members; it is a named subtype of CornerTreatment.
 */
public abstract class AbstractSessionHandler extends CornerTreatment {
}
