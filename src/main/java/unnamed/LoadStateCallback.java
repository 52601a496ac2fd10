/*
 * One call with no arguments or result; the implementing screen keeps the state itself.
 */
package unnamed;

/**
 * What a text row's tap tells its screen before the text leaves the app (PermissionRequester.request):
 * the screen marks itself so that coming back does not count as a new app start.
 */
public interface LoadStateCallback {
    void setLoaded();
}
