package unnamed;

import com.google.android.material.shape.CornerTreatment;

/**
 * Adds nothing to CornerTreatment and can be used only through subclasses.
 */
public abstract class BaseContainer extends CornerTreatment {
}
