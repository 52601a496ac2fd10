/*
 * Glide transition options with no settings of its own; two instances are equal only if both are
 * this class and the base equality holds.
 */
package unnamed;

import com.bumptech.glide.TransitionOptions;

public final class DefaultImageTransition extends TransitionOptions<DefaultImageTransition, Object> {
    public DefaultImageTransition() {}

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DefaultImageTransition && super.equals(obj);
    }

    public DefaultImageTransition(int i) {}
}
