/*
 * Abstract base joining Lifecycled and Disposable, declaring no members itself.
 */
package unnamed;

public abstract class AbstractDelegate implements Lifecycled, Disposable {
}
