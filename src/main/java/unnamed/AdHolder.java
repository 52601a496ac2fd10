/*
 * A plain holder that ties an intro page view to its IntroPagerAdapter, with public fields that an
 * ad page fills in after construction.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/** One intro page: its view, the adapter that hosts it, and the place an ad would go. */
public class AdHolder {
    public final IntroPagerAdapter host;
    public final View itemView;
    /**
     * The constructor does not set this, so it stays null until code assigns the frame an ad goes
     * into.
     */
    public FrameLayout adContainer;

    public AdHolder(IntroPagerAdapter host, View itemView) {
        this.host = host;
        this.itemView = itemView;
    }

    // --- intro ad page: what CallbackAdapter's full-screen native ad page reads ---
    public Activity activity;
    /** The intro screen's binding; its dots indicator hides while the ad page covers the page. */
    public LocationCard indicatorHolder;
    /** The plain page that covers the intro content under the ad while it loads and shows. */
    public View placeholderView;
}
