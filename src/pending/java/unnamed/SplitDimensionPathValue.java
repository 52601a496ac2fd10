/*
 * Animatable path value built from separate x and y sources: getValue combines each source's
 * animation into a SplitPathValue, and the value counts as static only when both sources are.
 */
package unnamed;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValueSource {
    public final ListContentFactory xDimension;

    public final ListContentFactory yDimension;

    public SplitDimensionPathValue(ListContentFactory animatableFloatValue, ListContentFactory animatableFloatValue2) {
        this.xDimension = animatableFloatValue;
        this.yDimension = animatableFloatValue2;
    }

    @Override
    public final ValueAnimation getValue() {
        ValueAnimation xAnimation = this.xDimension.getValue();
        ValueAnimation yAnimation = this.yDimension.getValue();
        // Both animations are cast to FloatAnimatable, so a source returning any other
        // ValueAnimation throws ClassCastException.
        return new SplitPathValue((FloatAnimatable) xAnimation, (FloatAnimatable) yAnimation);
    }

    @Override
    public final List getKeyframes() {
        // Keyframes belong to the two separate sources, so this combined value always throws
        // instead of merging them.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
