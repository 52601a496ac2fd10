/*
 * Holds an inbox row's views with their concrete types, all final and set only by the constructor.
 * Callers reach parts such as the swipe layout, the ad frame and the code text without lookups or
 * casts.
 */
package unnamed;

import com.ads.config.view.LibFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.views.AGMG_SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding of item_message (an inbox row). The long-press dialog's listener calls hideAlert alertText. */
public final class ItemBinding2 {
    public final CircularRevealLinearLayout root, dataLayout, adsLayout, copyCodeLayout, dragItem;
    public final LibFrameLayout adsAndShimmer;
    public final ShapeableImageView arrow, selected, unreadDot;
    public final AGMG_CustomTextView codeText, contactName, date, delete, hideAlert, alertText, message, pin;
    public final CircleImageView contactImage, pinView;
    public final AGMG_SwipeLayout swipeLayout;

    /**
     * Arguments must follow this order. Several share a type, such as the seven text views, so a
     * swap compiles but binds the wrong view.
     */
    public ItemBinding2(CircularRevealLinearLayout root, CircularRevealLinearLayout dataLayout, LibFrameLayout adsAndShimmer,
                        CircularRevealLinearLayout adsLayout, ShapeableImageView arrow, AGMG_CustomTextView codeText,
                        AGMG_CustomTextView contactName, CircularRevealLinearLayout copyCodeLayout, AGMG_CustomTextView date,
                        AGMG_CustomTextView delete, CircularRevealLinearLayout dragItem, AGMG_CustomTextView hideAlert,
                        AGMG_CustomTextView message, CircleImageView contactImage, AGMG_CustomTextView pin,
                        CircleImageView pinView, ShapeableImageView selected, AGMG_SwipeLayout swipeLayout,
                        ShapeableImageView unreadDot) {
        this.root = root;
        this.dataLayout = dataLayout;
        this.adsAndShimmer = adsAndShimmer;
        this.adsLayout = adsLayout;
        this.arrow = arrow;
        this.codeText = codeText;
        this.contactName = contactName;
        this.copyCodeLayout = copyCodeLayout;
        this.date = date;
        this.delete = delete;
        this.dragItem = dragItem;
        // Both names refer to one view, so a change made through alertText shows on hideAlert and
        // the other way round.
        this.hideAlert = this.alertText = hideAlert;
        this.message = message;
        this.contactImage = contactImage;
        this.pin = pin;
        this.pinView = pinView;
        this.selected = selected;
        this.swipeLayout = swipeLayout;
        this.unreadDot = unreadDot;
    }
}
