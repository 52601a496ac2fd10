/*
 * Builds each intro page on demand from three parallel resource arrays and wires its Next and Skip
 * buttons. On the ad page it also starts a native ad load into the page's container. The inflated
 * page is added to the pager and returned as its own key, which isViewFromObject compares by
 * identity and destroyItem removes. A static NativeAdManager on the splash activity is created
 * here if absent and then shared.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

/**
 * The four intro pages: picture, title and text; Next moves on (the last page's leaves the intro)
 * and Skip leaves it at once (IntroNextClickListener actions 0 and 2).
 */
public class IntroPagerAdapter extends PagerAdapter {
    /**
     * IMAGES, TITLES and TEXTS are read at the same index, and getCount uses IMAGES' length, so
     * all three must stay the same length.
     */
    public static final int[] IMAGES = {R.drawable.intro_one, R.drawable.intro_two, R.drawable.intro_three, R.drawable.intro_four};
    public static final int[] TITLES = {R.string.intro_title_one, R.string.intro_title_two, R.string.intro_title_three, R.string.intro_title_four};
    public static final int[] TEXTS = {R.string.intro_desc_one, R.string.intro_desc_two, R.string.intro_desc_three, R.string.intro_desc_four};

    /** The page that carries the full-screen native ad. */
    public static final int AD_PAGE = 2;

    public final Activity activity;
    public final LocationCard binding;
    public final AppPreferences prefs;
    /** The ad page's holder while ads are on (IntroPageListener hides the dots while it covers the page shown). */
    public AdHolder adPage;

    public IntroPagerAdapter(Activity activity, LocationCard binding, AppPreferences prefs) {
        this.activity = activity;
        this.binding = binding;
        this.prefs = prefs;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached, then added to container at the end once it is filled.
        View page = LayoutInflater.from(activity).inflate(R.layout.item_intro_page, container, false);
        AdHolder holder = new AdHolder(this, page);
        ((ImageView) page.findViewById(R.id.imgIntro)).setImageResource(IMAGES[position]);
        ((TextView) page.findViewById(R.id.txtTitle)).setText(TITLES[position]);
        ((TextView) page.findViewById(R.id.txtDesc)).setText(TEXTS[position]);
        TextView next = page.findViewById(R.id.btnNext);
        // Only the last page, index 3 of four, shows the start label.
        next.setText(position == getCount() - 1 ? R.string.intro_start : R.string.intro_next);
        next.setOnClickListener(new IntroNextClickListener(holder, 0));
        page.findViewById(R.id.btnSkip).setOnClickListener(new IntroNextClickListener(holder, 2));
        // --- intro ad page: with the splash's ad switch on, the third page is covered by a full-screen
        // native ad (swiped past); CallbackAdapter fills it, or uncovers the page on failure ---
        holder.activity = activity;
        // The holder keeps the activity and binding even off the ad page.
        holder.indicatorHolder = binding;
        holder.adContainer = page.findViewById(R.id.adContainer);
        holder.placeholderView = page.findViewById(R.id.adPlaceholder);
        // Both conditions must hold. Otherwise the placeholder and container keep their layout
        // visibility and adPage is not set.
        if (position == AD_PAGE && prefs.isAdEnabled()) {
            holder.placeholderView.setVisibility(View.VISIBLE);
            holder.adContainer.setVisibility(View.VISIBLE);
            // Remembered so IntroPageListener can check whether the ad still covers the page; a
            // later instantiation of page 2 replaces it.
            adPage = holder;
            // Created once and kept static on the splash activity, so later loads reuse it.
            if (AGMG_SplashActivity.nativeAdManager == null) {
                AGMG_SplashActivity.nativeAdManager = new NativeAdManager();
            }
            // When no nativeAdsOne preference is stored, the key name itself is passed as the unit
            // id.
            AGMG_SplashActivity.nativeAdManager.loadAd(activity, prefs.preferences.getString("nativeAdsOne", "nativeAdsOne"),
                    holder.adContainer, R.layout.ad_shimmer_layout_small, new CallbackAdapter(holder, 0));
        }
        // --- end intro ad page ---
        container.addView(page);
        // The page is its own key, matched by identity in isViewFromObject.
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
