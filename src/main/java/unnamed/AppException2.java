/*
 * Abstract checked exception with no members; only subclasses can be created.
 */
package unnamed;

public abstract class AppException2 extends Exception {
}
