package unnamed;

/** Placeholder (fun tools, helper F; first-commit ChatFragment.java is pending): the repeat-text tool. */
public class ChatFragment extends androidx.fragment.app.Fragment {
    public Object binding;

    public void repeatText() {
    }
}
