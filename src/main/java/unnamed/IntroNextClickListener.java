/*
 * Moves the intro pager forward when a view is clicked. Actions 0 and 1 do the same thing: on the
 * last page they open the next screen, and otherwise they advance the pager by one page. Any other
 * action opens the next screen at once. The activity is reached through holder.host.activity and
 * must be an AGMG_IntroScreenActivity, or the cast fails.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.activity.AGMG_IntroScreenActivity;

public final class IntroNextClickListener implements View.OnClickListener {
    public final AdHolder holder;
    /**
     * Chooses the branch in onClick. With 0 or 1 the click is page-aware, and with any other value
     * it skips the remaining pages.
     */
    public final int action;

    public IntroNextClickListener(AdHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AGMG_IntroScreenActivity activity = (AGMG_IntroScreenActivity) holder.host.activity;
                int currentPage = activity.currentPage;
                // Page 3 is the last intro page
                if (currentPage == 3) {
                    // Leaves the intro instead of stepping past the final page, so setCurrentItem
                    // is never asked for page 4.
                    AGMG_IntroScreenActivity.openNextScreen(activity);
                } else {
                    ((ViewPager) activity.binding.pagerView).setCurrentItem(currentPage + 1);
                }
                break;
            }
            case 1: {
                AGMG_IntroScreenActivity activity = (AGMG_IntroScreenActivity) holder.host.activity;
                int currentPage = activity.currentPage;
                if (currentPage == 3) {
                    AGMG_IntroScreenActivity.openNextScreen(activity);
                } else {
                    ((ViewPager) activity.binding.pagerView).setCurrentItem(currentPage + 1);
                }
                break;
            }
            default:
                // Skips straight out of the intro, whatever the current page is.
                AGMG_IntroScreenActivity.openNextScreen((AGMG_IntroScreenActivity) holder.host.activity);
                break;
        }
    }
}
