/*
 * One no-argument method, so a lambda or method reference can implement it.
 */
package unnamed;

/** What a chip's remove button runs after the chip is taken out (AdapterClickListener mode 0). */
public interface Action {
    void perform();
}
