package unnamed;

/** Placeholder (first-commit FragmentRepeatBinding.java is pending): the repeat-text views TextWatcherAdapter reads. */
public class FragmentRepeatBinding {
    public Object inputField, hintView;
}
