/*
 * One no-argument method, so a sheet can pass itself or a lambda.
 */
package unnamed;

/** Told by the info sheets' actions before they open another app, so the sheet can close. */
public interface ActionListener {
    void dismiss();
}
