/*
 * Sizes a corner as a fraction of the shorter side of the shape's bounds; instances compare and
 * hash by that fraction alone.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Example: bounds of 200 x 100 with percent 0.5 give min(200, 100) * 0.5 = 50. A
        // zero-width bounds gives 0 for any finite percent.
        return Math.min(bounds.width(), bounds.height()) * this.percent;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof RelativeCornerSize)) {
            return false;
        }
        RelativeCornerSize other = (RelativeCornerSize)object;
        // Exact float comparison, so 0.5 and 0.5000001 are different sizes.
        if (this.percent != other.percent) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        Object[] objectArray = new Object[]{Float.valueOf(this.percent)};
        return Arrays.hashCode(objectArray);
    }
}
