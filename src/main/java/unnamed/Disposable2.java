/*
 * One method, cancel, so a lambda can implement it.
 */
package unnamed;

/** Something running that can be cancelled (RxJava's Disposable, with cancel() for dispose()). */
public interface Disposable2 {
    void cancel();
}
