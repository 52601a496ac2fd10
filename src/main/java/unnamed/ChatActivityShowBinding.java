package unnamed;

/**
 * Views of chat_activity_show: primary adsFrameLayout, secondary layoutOFBannerAds (the ad layout
 * a failed banner hides), tertiary shimmerLayout, queue the fragment container showFragment.
 */
public final class ChatActivityShowBinding {
    public Object primary, secondary, tertiary, queue;

    public Object getAdLayout() {
        return secondary;
    }
}
