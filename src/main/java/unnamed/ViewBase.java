package unnamed;

import com.google.android.material.shape.CornerTreatment;

/**
 * Adds nothing to CornerTreatment; it serves only as a shared base type.
 */
public abstract class ViewBase extends CornerTreatment {

}
