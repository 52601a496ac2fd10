/*
 * The framework's ViewGroup-based calls are final and forward to ViewPager-typed abstract methods,
 * dropping the position from destroyItem. Subclasses implement those, isViewFromObject and the
 * inherited getCount.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** The info pagers' PagerAdapter in the short form they override: pages are built on and removed from the ViewPager itself. */
public abstract class PagerBase extends PagerAdapter {

    public abstract Object instantiateItem(ViewPager viewPager, int position);

    public abstract void destroyItem(ViewPager viewPager, Object page);

    public int getItemPosition() {
        // POSITION_UNCHANGED makes notifyDataSetChanged keep existing pages instead of rebuilding
        // them; override this no-argument form to change that.
        return POSITION_UNCHANGED;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The cast throws if the adapter is attached to anything but a ViewPager.
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object page) {
        destroyItem((ViewPager) container, page);
    }

    @Override
    public int getItemPosition(Object page) {
        return getItemPosition();
    }

    @Override
    public abstract boolean isViewFromObject(View view, Object page);
}
