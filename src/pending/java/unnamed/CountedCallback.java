/*
 * Adds an int count to a combined Disposable2 and SimpleQueue type.
 */
package unnamed;

public interface CountedCallback extends Disposable2, SimpleQueue {
    int count();
}
