/*
 * An immutable set holding exactly one element. contains, hashCode and toString all defer to that
 * element, so the set's hash equals the element's hash, matching the Set contract's sum of element
 * hashes.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSet extends ImmutableSetBase {
   public final transient Object element;

   public SingleElementSet(Object element) {
      this.element = element;
   }

   @Override
   public final boolean contains(Object o) {
      return this.element.equals(o);
   }

   @Override
   public final int copyInto(Object[] array) {
      // Writes the element at index 0 and returns 1; an empty array throws.
      array[0] = this.element;
      return 1;
   }

   @Override
   public final boolean isPartial() {
      return false;
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final Iterator iterator() {
      return new SingleElementIterator(this.element);
   }

   @Override
   public final String toString() {
      return "[" + this.element.toString() + "]";
   }

   @Override
   public final int hashCode() {
      return this.element.hashCode();
   }
}
