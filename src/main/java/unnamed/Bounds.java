/*
 * Read-only accessors for a range's start, end, count and flags.
 */
package unnamed;

public interface Bounds {
   int getStart();

   int getEnd();

   int getCount();

   int getFlags();
}
