package unnamed;

/** Placeholder (first-commit FontFragment.java is pending: its adapters and ad helpers are not in): Home 1. */
public class FontFragment extends androidx.fragment.app.Fragment {
    public ActionHandler callback;
}
