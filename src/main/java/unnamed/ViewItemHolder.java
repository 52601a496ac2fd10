/*
 * A ChainedFilter that passes its object and int unchanged to the superclass constructor.
 */
package unnamed;

public final class ViewItemHolder extends ChainedFilter {
    public ViewItemHolder(Object obj, int i) {
        super(obj, i);
    }
}
