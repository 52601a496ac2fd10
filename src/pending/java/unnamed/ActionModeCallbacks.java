package unnamed;

/**
 * Hooks called around creating, starting and finishing a support action mode.
 */
public interface ActionModeCallbacks {
    SupportActionMode onWindowStartingSupportActionMode(ActionModeCallback callback);

    void onSupportActionModeStarted(SupportActionMode mode);

    void onSupportActionModeFinished(SupportActionMode mode);
}
