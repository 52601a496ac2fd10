/*
 * Every handleError call throws NullPointerException, via throw null, instead of returning.
 */
package unnamed;

public final class ThrowingErrorHandler extends r6 {
    @Override
    public final boolean handleError(Throwable error) {
        throw null;
    }
}
