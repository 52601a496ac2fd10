/*
 * Callback pair for the start and the finish of some work.
 */
package unnamed;

public interface Listener {
    void onStart();
    void onFinish();
}
