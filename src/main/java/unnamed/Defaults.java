/*
 * Holds one shared ShapeAppearancePathProvider, created once on class load.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearancePathProvider;

public abstract class Defaults {
    public final static ShapeAppearancePathProvider DEFAULT = new ShapeAppearancePathProvider();

}
