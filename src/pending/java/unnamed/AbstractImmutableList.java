/*
 * Abstract random-access immutable list base that adds no members itself.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends AbstractImmutableCollection implements RandomAccess, ImmutableMarker {
}
