/*
 * Subclass of PoolHolderBase built from a PoolSpec, with one static AdCallbackSpec2 shared by all
 * instances.
 */
package unnamed;

public final class PoolViewHolder extends PoolHolderBase {
    public static final AdCallbackSpec2 BUFFER_POOL = new AdCallbackSpec2(24);

    public PoolViewHolder(PoolSpec spec) {
        super(spec);
    }
}
