/*
 * Creates support ActionModes from callbacks and reports when one starts or finishes.
 */
package unnamed;

public interface ActionModeCallbacks {
    androidx.appcompat.view.ActionMode onWindowStartingSupportActionMode(ActionModeCallback callback);

    void onSupportActionModeStarted(androidx.appcompat.view.ActionMode mode);

    void onSupportActionModeFinished(androidx.appcompat.view.ActionMode mode);
}
