package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/** Placeholder: the group contact pager (ClickHandler2 kinds 6, 9, 10) with the members those kinds read. */
public class ChatHost {
    public static class Binding {
        public TextView nameView;
        public TextView numberView;
        public View avatarView;
    }

    public int selectedIndex;
    public ViewPager pager;
    public Binding binding;
    public String[] avatars;
    public FragmentActivity activity;
    public DialHost dialHost;
}
