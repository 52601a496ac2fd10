/*
 * Declares the two light-bar switches that each API-level subclass implements for its window.
 */
package unnamed;

/** Turns light (dark-icon) status and navigation bars on or off; one subclass per API range. */
public abstract class InsetsControllerImpl {

    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
