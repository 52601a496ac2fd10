package unnamed;

import com.google.android.material.shape.CornerTreatment;

/**
 * Adds no members; it only gives CornerTreatment a distinct subtype.
 */
public abstract class AbstractEdgeTreatment extends CornerTreatment {}
