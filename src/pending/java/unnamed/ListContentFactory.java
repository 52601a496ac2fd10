/*
 * Turns the inherited value, which must be a List, into a FloatAnimatable. Construction passes the
 * raw data and frame rate up to ChainedFilter.
 */
package unnamed;

import java.util.List;

public final class ListContentFactory extends ChainedFilter {
    @Override
    public final AnimatableValue createAnimation() {
        return new FloatAnimatable((List) value);
    }

    public ListContentFactory(Object rawAnimatable, int frameRate) {
        super(rawAnimatable, frameRate);
    }


}
