package unnamed;

/** Placeholder (first-commit DecorationPickerFragment.java is pending: it extends a minified fragment class): Home 2. */
public class DecorationPickerFragment extends androidx.fragment.app.Fragment {
    public final ActionHandler callback;

    public DecorationPickerFragment(ActionHandler callback) {
        this.callback = callback;
    }
}
