/*
 * Adds one public dialog field, which this class never sets, to BaseDialogFragment.
 */
package unnamed;

/**
 * An options bottom sheet: DialogShowListener kind 0 keeps its dialog here and opens it expanded.
 * No file in the tree creates it or a kind-0 DialogShowListener, so nothing shows it.
 */
public class OptionsDialogFragment extends BaseDialogFragment {
    public AppDialog dialog;
}
