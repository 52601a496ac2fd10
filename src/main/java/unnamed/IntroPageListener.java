/*
 * On every page change, records the position in the intro activity and shows or hides the page
 * dots held by the adapter's binding.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.activity.AGMG_IntroScreenActivity;

/** Keeps the intro screen's currentPage equal to the page shown, and its dots off the ad page. */
public class IntroPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final AGMG_IntroScreenActivity activity;
    public final IntroPagerAdapter adapter;

    public IntroPageListener(AGMG_IntroScreenActivity activity, IntroPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        // The dots hide only while the page shown is the one the native ad covers.
        boolean adShown = position == IntroPagerAdapter.AD_PAGE && adapter.adPage != null && adapter.adPage.adContainer.getVisibility() == View.VISIBLE;
        adapter.binding.indicatorView.setVisibility(adShown ? View.GONE : View.VISIBLE);
    }
}
