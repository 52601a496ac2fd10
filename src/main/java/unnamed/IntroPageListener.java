package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.activity.AGMG_IntroScreenActivity;

/** Keeps the intro screen's currentPage equal to the page shown. */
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
    }
}
