package unnamed;

import androidx.fragment.app.FragmentActivity;

/** Placeholder: the contact info pager (ClickHandler2 kind 8). */
public class InfoAdapterHost {
    public FragmentActivity activity;
}
