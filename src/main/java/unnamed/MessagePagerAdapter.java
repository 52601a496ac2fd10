package unnamed;

import androidx.fragment.app.FragmentActivity;

/** Placeholder (helper C owns the info sheet; pending): ClickHandler2 kind 8 reads its activity. */
public class MessagePagerAdapter {
    public FragmentActivity context;
}
