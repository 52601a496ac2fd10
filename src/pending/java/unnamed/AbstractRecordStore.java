/*
 * Abstract subtype of BaseAdapter2 that declares no members itself.
 */
package unnamed;

public abstract class AbstractRecordStore extends BaseAdapter2 {
}
