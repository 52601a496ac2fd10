package unnamed;

/** Placeholder: the image list sheet; DialogShowListener stores its dialog, ClickHandler2 kind 7 closes it. */
public class DisplayHost extends BaseDialogFragment {
    public AppDialog dialog;
}
