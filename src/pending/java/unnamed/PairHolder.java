/*
 * Immutable pair that holds a ContextHolder2 and a ServiceHolder together, both set at
 * construction.
 */
package unnamed;

/** @noinspection ALL*/
public final class PairHolder {
    public final ContextHolder2 first;
    public final ServiceHolder second;

    public PairHolder(ContextHolder2 contextHolder2, ServiceHolder serviceHolder) {
        this.first = contextHolder2;
        this.second = serviceHolder;
    }

}
