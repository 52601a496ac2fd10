/*
 * Holds four corner treatments, four corner sizes and four edge objects for a shape. The static
 * factories read a style, optionally with an overlay, or a view's attributes. They resolve each
 * corner's family and size with fallbacks to shared defaults and build a ShapeAppearanceBuilder.
 * isRoundRect tests whether the current values describe a plain rounded rectangle, and toBuilder
 * copies the references into a new builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceBuilder2 {
    public BaseTask topLeftCorner;
    public BaseTask topRightCorner;
    public BaseTask bottomRightCorner;
    public BaseTask bottomLeftCorner;
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomRightSize;
    public CornerSize bottomLeftSize;
    public AdStatusReporter topEdge;
    public AdStatusReporter rightEdge;
    public AdStatusReporter bottomEdge;
    public AdStatusReporter leftEdge;

    /**
     * Unlike the int constructor, this one fills all twelve fields.
     */
    public ShapeAppearanceBuilder2() {
        this.topLeftCorner = new RoundedCornerShape();
        this.topRightCorner = new RoundedCornerShape();
        this.bottomRightCorner = new RoundedCornerShape();
        this.bottomLeftCorner = new RoundedCornerShape();
        this.topLeftSize = new FixedEdgeTreatment(0.0f);
        this.topRightSize = new FixedEdgeTreatment(0.0f);
        this.bottomRightSize = new FixedEdgeTreatment(0.0f);
        this.bottomLeftSize = new FixedEdgeTreatment(0.0f);
        this.topEdge = new AdStatusReporter(0);
        this.rightEdge = new AdStatusReporter(0);
        this.bottomEdge = new AdStatusReporter(0);
        this.leftEdge = new AdStatusReporter(0);
    }

    public static ShapeAppearanceBuilder fromStyle(Context context, int styleRes, int overlayRes, FixedEdgeTreatment fixedEdgeTreatment) {
        Context themedContext = new ContextThemeWrapper(context, styleRes);
        // An overlayRes of 0 means no overlay. Otherwise the overlay is applied over the style's
        // theme, so its values win where both set an attribute.
        TypedArray typedArray = (overlayRes != 0 ? new ContextThemeWrapper(themedContext, overlayRes) : themedContext).obtainStyledAttributes(ShapeAppearanceStyleables.ShapeAppearance);
        ShapeAppearanceBuilder builder;
        try {
            // Index 0 is the shared corner family, and each per-corner read falls back to it, so a
            // style setting only the shared value gives all four corners that family. Indexes are
            // positions in the ShapeAppearance styleable array and must match its order.
            int cornerFamily = typedArray.getInt(0, 0);
            int topLeftFamily = typedArray.getInt(3, cornerFamily);
            int topRightFamily = typedArray.getInt(4, cornerFamily);
            int bottomRightFamily = typedArray.getInt(2, cornerFamily);
            int bottomLeftFamily = typedArray.getInt(1, cornerFamily);
            // Sizes cascade the same way: the per-corner value, else the shared size at index 5,
            // else the caller's default.
            CornerSize cornerSize = ShapeAppearanceBuilder2.readCornerSize(typedArray, 5, fixedEdgeTreatment);
            CornerSize topLeftSize = ShapeAppearanceBuilder2.readCornerSize(typedArray, 8, cornerSize);
            CornerSize topRightSize = ShapeAppearanceBuilder2.readCornerSize(typedArray, 9, cornerSize);
            CornerSize bottomRightSize = ShapeAppearanceBuilder2.readCornerSize(typedArray, 7, cornerSize);
            CornerSize bottomLeftSize = ShapeAppearanceBuilder2.readCornerSize(typedArray, 6, cornerSize);
            builder = new ShapeAppearanceBuilder();
            // The corner sizes land in the builder's topEdge, rightEdge, bottomEdge and leftEdge
            // fields, in top-left, top-right, bottom-right, bottom-left order.
            ShapeAppearanceBuilder.validateCorner(builder.topLeftCorner = FlowKt.createCornerTreatment(topLeftFamily));
            builder.topEdge = topLeftSize;
            ShapeAppearanceBuilder.validateCorner(builder.topRightCorner = FlowKt.createCornerTreatment(topRightFamily));
            builder.rightEdge = topRightSize;
            ShapeAppearanceBuilder.validateCorner(builder.bottomRightCorner = FlowKt.createCornerTreatment(bottomRightFamily));
            builder.bottomEdge = bottomRightSize;
            ShapeAppearanceBuilder.validateCorner(builder.bottomLeftCorner = FlowKt.createCornerTreatment(bottomLeftFamily));
            builder.leftEdge = bottomLeftSize;
        }
        finally {
            // Recycled in finally, so the array is released even if a read or a builder step
            // throws.
            typedArray.recycle();
        }
        return builder;
    }

    public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        FixedEdgeTreatment fixedEdgeTreatment = new FixedEdgeTreatment(0);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ShapeAppearanceStyleables.MaterialShape, defStyleAttr, defStyleRes);
        int styleRes = typedArray.getResourceId(0, 0);
        int overlayRes = typedArray.getResourceId(1, 0);
        // Only the two resource ids are needed from this array, so it is recycled before fromStyle
        // opens its own; 0 for either means unset.
        typedArray.recycle();
        return ShapeAppearanceBuilder2.fromStyle(context, styleRes, overlayRes, fixedEdgeTreatment);
    }

    public static CornerSize readCornerSize(TypedArray typedArray, int index, CornerSize cornerSize) {
        TypedValue value = typedArray.peekValue(index);
        if (value == null) {
            return cornerSize;
        }
        int type = value.type;
        // Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels for the current display;
        // e.g. 8dp at density 2.0 gives 16.
        if (type == 5) {
            return new FixedEdgeTreatment(TypedValue.complexToDimensionPixelSize(value.data, typedArray.getResources().getDisplayMetrics()));
        }
        // Type 6 is TYPE_FRACTION, read with base 1, so "50%" becomes 0.5 for RelativeCornerSize.
        if (type == 6) {
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        }
        // Any other value type, such as a plain integer, falls back to the supplied size.
        return cornerSize;
    }

    public final boolean isRoundRect(RectF rectF) {
        // Edges must be exactly AdStatusReporter, not a subclass, because getClass is compared.
        boolean edgesDefault = this.leftEdge.getClass().equals(AdStatusReporter.class) && this.rightEdge.getClass().equals(AdStatusReporter.class)
                && this.topEdge.getClass().equals(AdStatusReporter.class) && this.bottomEdge.getClass().equals(AdStatusReporter.class);
        // Sizes are resolved against these bounds and compared exactly with the top-left size.
        // Different size types count as equal when they resolve alike, e.g. RelativeCornerSize 0.5
        // on a 100 x 100 rect resolves to 50.
        float cornerSize = this.topLeftSize.getCornerSize(rectF);
        boolean sizesEqual = this.topRightSize.getCornerSize(rectF) == cornerSize && this.bottomLeftSize.getCornerSize(rectF) == cornerSize
                && this.bottomRightSize.getCornerSize(rectF) == cornerSize;
        // instanceof accepts subclasses of RoundedCornerShape, unlike the exact-class edge check.
        boolean cornersRounded = this.topRightCorner instanceof RoundedCornerShape && this.topLeftCorner instanceof RoundedCornerShape
                && this.bottomRightCorner instanceof RoundedCornerShape && this.bottomLeftCorner instanceof RoundedCornerShape;
        return edgesDefault && sizesEqual && cornersRounded;
    }

    /**
     * References are shared, not cloned, so changing a corner, size or edge object affects both
     * this instance and the new builder. Sizes go into the builder's edge-named fields and edges
     * into its size-named fields.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
        BaseTask baseTask = this.topLeftCorner;
        shapeAppearanceBuilder.topLeftCorner = baseTask;
        baseTask = this.topRightCorner;
        shapeAppearanceBuilder.topRightCorner = baseTask;
        baseTask = this.bottomRightCorner;
        shapeAppearanceBuilder.bottomRightCorner = baseTask;
        baseTask = this.bottomLeftCorner;
        shapeAppearanceBuilder.bottomLeftCorner = baseTask;
        CornerSize cornerSize = this.topLeftSize;
        shapeAppearanceBuilder.topEdge = cornerSize;
        cornerSize = this.topRightSize;
        shapeAppearanceBuilder.rightEdge = cornerSize;
        cornerSize = this.bottomRightSize;
        shapeAppearanceBuilder.bottomEdge = cornerSize;
        cornerSize = this.bottomLeftSize;
        shapeAppearanceBuilder.leftEdge = cornerSize;
        AdStatusReporter adStatusReporter = this.topEdge;
        shapeAppearanceBuilder.topLeftCornerSize = adStatusReporter;
        adStatusReporter = this.rightEdge;
        shapeAppearanceBuilder.topRightCornerSize = adStatusReporter;
        adStatusReporter = this.bottomEdge;
        shapeAppearanceBuilder.bottomRightCornerSize = adStatusReporter;
        adStatusReporter = this.leftEdge;
        shapeAppearanceBuilder.bottomLeftCornerSize = adStatusReporter;
        return shapeAppearanceBuilder;
    }

    /**
     * Leaves all twelve fields null. isRoundRect throws NullPointerException while any of them is
     * null, and toBuilder copies the nulls through.
     */
    public ShapeAppearanceBuilder2(int ignored) {
    }
}
