/*
 * Four priority levels, ordered by ordinal from LOW to IMMEDIATE.
 */
package unnamed;

public enum Priority {
   LOW,
   NORMAL,
   HIGH,
   IMMEDIATE;
}
