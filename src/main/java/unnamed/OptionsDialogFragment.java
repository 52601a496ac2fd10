package unnamed;

/**
 * An options bottom sheet: DialogShowListener kind 0 keeps its dialog here and opens it expanded.
 * No file shows it yet.
 */
public class OptionsDialogFragment extends BaseDialogFragment {
    public AppDialog dialog;
}
