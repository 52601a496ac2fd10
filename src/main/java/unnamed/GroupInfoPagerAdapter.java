package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/** Placeholder (helper C owns the group info sheet; pending): the members ClickHandler2 kinds 6, 9 and 10 use. */
public class GroupInfoPagerAdapter {
    public ViewPager pager;
    public FragmentActivity host;
    public FragmentPersonalInfoBinding secondPageBinding;
    public String[] photos;
    public int selectedIndex;
    public DialHost dialHost;
}
