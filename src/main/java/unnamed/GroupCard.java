/*
 * Holds the views of the group info page, set once at construction and read by the code that fills
 * that page.
 */
package unnamed;

import android.view.View;

/** Placeholder: the group info page's views (fragment_group_info); the location progress is revealLayout. */
public class GroupCard {
    public Object revealLayout;

    // Group info sheet: GroupInfoPagerAdapter's page 0
    public View rootView, contactRecycler, currentLoc, done, hideAlert, imageRecycler, photoLay;

    /**
     * Argument order must match: the seventh, between imageRecycler and photoLay, lands in
     * revealLayout.
     */
    public GroupCard(View rootView, View contactRecycler, View currentLoc, View done, View hideAlert, View imageRecycler,
                     View locationProgress, View photoLay) {
        this.rootView = rootView;
        this.contactRecycler = contactRecycler;
        this.currentLoc = currentLoc;
        this.done = done;
        this.hideAlert = hideAlert;
        this.imageRecycler = imageRecycler;
        this.revealLayout = locationProgress;
        this.photoLay = photoLay;
    }
}
