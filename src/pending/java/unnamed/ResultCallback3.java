/*
 * Callback receiving a ResultData together with a boolean flag.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(ResultData data, boolean flag);
}
