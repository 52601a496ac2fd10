/*
 * Abstract base that fixes an owner and a position at construction for its subclasses.
 */
package unnamed;

public abstract class BaseAdapterItem {
    public final int position;
    public final Owner owner;

    public BaseAdapterItem(Owner owner, int position) {
        this.owner = owner;
        this.position = position;
    }

}
