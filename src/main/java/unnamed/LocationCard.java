/*
 * Works as either a handle on the "textMessaging" preferences or a holder for the intro screen's
 * root, pager and dots indicator, depending on which constructor built it. The fields of the other
 * use stay null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Two uses, by constructor: the app-language preferences ("textMessaging", the file BaseActivity
 * reads AppLanguageCode from) with an editor, or the intro screen's views.
 */
public class LocationCard {
    public final int kind;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public View root;
    public SpringDotsIndicator indicatorView;
    public ViewPager pagerView;

    public LocationCard(Context context, int kind) {
        this.kind = kind;
        this.preferences = context.getSharedPreferences("textMessaging", Context.MODE_PRIVATE);
        // One editor is made up front and reused; its changes take effect only when a caller runs
        // apply or commit.
        this.editor = preferences.edit();
    }

    public LocationCard(View root, SpringDotsIndicator indicatorView, ViewPager pagerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.indicatorView = indicatorView;
        this.pagerView = pagerView;
    }

    /** A missing key reads as "". */
    public String getString(String key) {
        // Valid only on an instance from the Context constructor; on one built from views,
        // preferences is null and this throws NullPointerException.
        return preferences.getString(key, "");
    }
}
