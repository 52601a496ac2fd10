/*
 * Matches chip contacts with a null label; other object types throw ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

public final class NoLabelPredicate implements Predicate {
   @Override
   public final boolean test(Object o) {
      return ((ChipContact) o).getLabel() == null;
   }
}
