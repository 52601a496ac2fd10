package unnamed;

import android.view.View;
import android.widget.TextView;

/** Placeholder (pending first-commit binding): the contact detail page's views ClickHandler2 kind 6 fills. */
public final class FragmentPersonalInfoBinding {
    public TextView name;
    public TextView number;
    public View userProfile;
}
