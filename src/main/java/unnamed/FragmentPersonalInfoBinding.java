/*
 * Holds typed references to the views of the fragment_personal_info layout so callers avoid
 * repeated ID lookups. The static inflate method inflates that layout, looks up each required
 * child by resource ID in a fixed order, and passes them to the first constructor; the first
 * lookup that returns null ends the search and raises an exception naming that ID. All fields are
 * final and set once by a constructor, so a binding never changes which views it points to. The
 * second constructor fills the same fields from a differently typed set of views, in a different
 * parameter order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPersonalInfoBinding {

    /**
     * Text and icon fields keep the concrete widget class that inflate casts to, so callers can
     * use its methods without casting again.
     */
    public final AGMG_CustomTextView cText;

    public final AGMG_CustomTextView eText;

    public final CircularRevealLinearLayout addExisting;

    /**
     * Declared as plain View: inflate takes it without a cast, and the second constructor passes a
     * CircularRevealLinearLayout.
     */
    public final View addCon;

    public final ShapeableImageView back;

    public final ShapeableImageView cIcon;

    public final CardView call;

    public final CircularRevealLinearLayout createNew;

    public final ShapeableImageView eIcon;

    public final CardView email;

    public final ShapeableImageView mIcon;

    public final AGMG_CustomTextView mText;

    /**
     * Declared as View so it holds both the CardView from inflate and the AGMG_CustomTextView from
     * the second constructor.
     */
    public final View message;

    /**
     * Plain View from inflate, where no cast is applied, and an AGMG_CustomTextView from the
     * second constructor.
     */
    public final View newCon;

    /**
     * Holds a CardView from inflate and a ShapeableImageView from the second constructor, hence
     * the general View type.
     */
    public final View phoneLay;

    public final AGMG_CustomTextView name;

    public final AGMG_CustomTextView number;

    public final CircularRevealLinearLayout sendMsg;

    /**
     * Like newCon, a plain View from inflate and an AGMG_CustomTextView from the second
     * constructor.
     */
    public final View sendView;

    public final CircularRevealLinearLayout shareContact;

    /**
     * Typed as View so it can hold the CircleImageView from inflate or the AGMG_CustomTextView
     * from the second constructor.
     */
    public final View userProfile;

    /**
     * Top-level view: the inflated CircularRevealRelativeLayout when built by inflate, but an
     * AGMG_CustomTextView when built by the second constructor.
     */
    public final View rootView;

    /**
     * Parameters after the root follow the alphabetical ID order that inflate uses for its
     * lookups, which is also the order it passes them in.
     */
    public FragmentPersonalInfoBinding(CircularRevealRelativeLayout rootView,
                                       View addCon,
                                       CircularRevealLinearLayout addExisting,
                                       ShapeableImageView back,
                                       ShapeableImageView cIcon,
                                       AGMG_CustomTextView cText,
                                       CardView call,
                                       CircularRevealLinearLayout createNew,
                                       ShapeableImageView eIcon,
                                       AGMG_CustomTextView eText,
                                       CardView email,
                                       ShapeableImageView mIcon,
                                       AGMG_CustomTextView mText,
                                       CardView message,
                                       AGMG_CustomTextView name,
                                       View newCon,
                                       AGMG_CustomTextView number,
                                       CardView phoneLay,
                                       CircularRevealLinearLayout sendMsg,
                                       View sendView,
                                       CircularRevealLinearLayout shareContact,
                                       CircleImageView userProfile) {
        // No null checks here; only inflate's lookups guarantee that every stored view exists.
        this.rootView = rootView;
        this.addCon = addCon;
        this.addExisting = addExisting;
        this.back = back;
        this.cIcon = cIcon;
        this.cText = cText;
        this.call = call;
        this.createNew = createNew;
        this.eIcon = eIcon;
        this.eText = eText;
        this.email = email;
        this.mIcon = mIcon;
        this.mText = mText;
        this.message = message;
        this.name = name;
        this.newCon = newCon;
        this.number = number;
        this.phoneLay = phoneLay;
        this.sendMsg = sendMsg;
        this.sendView = sendView;
        this.shareContact = shareContact;
        this.userProfile = userProfile;
    }

    // Second view set stored in the same fields; the layout argument is not kept
    public FragmentPersonalInfoBinding(CircularRevealLinearLayout layout,
                                       AGMG_CustomTextView cText,
                                       AGMG_CustomTextView eText,
                                       CircularRevealLinearLayout addExisting,
                                       ShapeableImageView back,
                                       AGMG_CustomTextView mText,
                                       AGMG_CustomTextView name,
                                       ShapeableImageView cIcon,
                                       ShapeableImageView eIcon,
                                       CircularRevealLinearLayout createNew,
                                       CircularRevealLinearLayout sendMsg,
                                       AGMG_CustomTextView number,
                                       AGMG_CustomTextView rootView,
                                       CircularRevealLinearLayout shareContact,
                                       CircularRevealLinearLayout addCon,
                                       CardView call,
                                       ShapeableImageView mIcon,
                                       AGMG_CustomTextView newCon,
                                       AGMG_CustomTextView sendView,
                                       AGMG_CustomTextView message,
                                       CardView email,
                                       ShapeableImageView phoneLay,
                                       AGMG_CustomTextView userProfile) {
        // Arguments bind by position, and this order differs from the first constructor's, so the
        // two argument lists are not interchangeable; rootView and userProfile both receive an
        // AGMG_CustomTextView here.
        this.cText = cText;
        this.eText = eText;
        this.addExisting = addExisting;
        this.back = back;
        this.mText = mText;
        this.name = name;
        this.cIcon = cIcon;
        this.eIcon = eIcon;
        this.createNew = createNew;
        this.sendMsg = sendMsg;
        this.number = number;
        this.rootView = rootView;
        this.shareContact = shareContact;
        this.addCon = addCon;
        this.call = call;
        this.mIcon = mIcon;
        this.newCon = newCon;
        this.sendView = sendView;
        this.message = message;
        this.email = email;
        this.phoneLay = phoneLay;
        this.userProfile = userProfile;
    }

    /**
     * Returns a binding only when every required view is present; otherwise it throws, so callers
     * never receive a half-filled binding.
     */
    public static FragmentPersonalInfoBinding inflate(LayoutInflater inflater,
                                                      ViewPager parent) {
        // Passing parent gives the root layout parameters suited to a ViewPager, while
        // attachToRoot false leaves adding the view to the caller.
        View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
        // id always holds the ID being searched for; it is set before each lookup so that, when a
        // lookup returns null and the nested ifs fall through, it names the first missing view.
        // Example: if add_con and add_existing exist but back does not, id is R.id.back at the
        // throw.
        int id = R.id.add_con;
        View addCon = ViewFinder.findChildViewById(root, R.id.add_con);
        if (addCon != null) {
            id = R.id.add_existing;
            // Each cast is checked at run time: a view with the right ID but another class throws
            // ClassCastException here instead of the missing-view error.
            CircularRevealLinearLayout addExisting = (CircularRevealLinearLayout) ViewFinder.findChildViewById(root, R.id.add_existing);
            if (addExisting != null) {
                id = R.id.back;
                ShapeableImageView back = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.back);
                if (back != null) {
                    id = R.id.c_icon;
                    ShapeableImageView cIcon = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.c_icon);
                    if (cIcon != null) {
                        id = R.id.c_text;
                        AGMG_CustomTextView cText = (AGMG_CustomTextView) ViewFinder.findChildViewById(root, R.id.c_text);
                        if (cText != null) {
                            id = R.id.call;
                            // Each further lookup sits inside the previous success branch, so
                            // lookups stop at the first absence and later views are never
                            // searched.
                            CardView call = (CardView) ViewFinder.findChildViewById(root, R.id.call);
                            if (call != null) {
                                id = R.id.create_new;
                                CircularRevealLinearLayout createNew = (CircularRevealLinearLayout) ViewFinder.findChildViewById(root, R.id.create_new);
                                if (createNew != null) {
                                    id = R.id.e_icon;
                                    ShapeableImageView eIcon = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.e_icon);
                                    if (eIcon != null) {
                                        id = R.id.e_text;
                                        AGMG_CustomTextView eText = (AGMG_CustomTextView) ViewFinder.findChildViewById(root, R.id.e_text);
                                        if (eText != null) {
                                            id = R.id.email;
                                            CardView email = (CardView) ViewFinder.findChildViewById(root, R.id.email);
                                            if (email != null) {
                                                id = R.id.m_icon;
                                                ShapeableImageView mIcon = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.m_icon);
                                                if (mIcon != null) {
                                                    id = R.id.m_text;
                                                    AGMG_CustomTextView mText = (AGMG_CustomTextView) ViewFinder.findChildViewById(root, R.id.m_text);
                                                    if (mText != null) {
                                                        // This one ID comes from a library's R class rather
                                                        // than the app's; the lookup still runs against this
                                                        // layout's views.
                                                        id = com.karumi.dexter.R.id.message;
                                                        CardView message = (CardView) ViewFinder.findChildViewById(root, com.karumi.dexter.R.id.message);
                                                        if (message != null) {
                                                            id = R.id.name;
                                                            AGMG_CustomTextView name = (AGMG_CustomTextView) ViewFinder.findChildViewById(root, R.id.name);
                                                            if (name != null) {
                                                                id = R.id.new_con;
                                                                // new_con and, later, send_view are taken without a
                                                                // cast because their fields are plain View, so any
                                                                // widget class is accepted for them.
                                                                View newCon = ViewFinder.findChildViewById(root, R.id.new_con);
                                                                if (newCon != null) {
                                                                    id = R.id.number;
                                                                    AGMG_CustomTextView number = (AGMG_CustomTextView) ViewFinder.findChildViewById(root, R.id.number);
                                                                    if (number != null) {
                                                                        id = R.id.phone_lay;
                                                                        CardView phoneLay = (CardView) ViewFinder.findChildViewById(root, R.id.phone_lay);
                                                                        if (phoneLay != null) {
                                                                            id = R.id.send_msg;
                                                                            CircularRevealLinearLayout sendMsg = (CircularRevealLinearLayout) ViewFinder.findChildViewById(root, R.id.send_msg);
                                                                            if (sendMsg != null) {
                                                                                id = R.id.send_view;
                                                                                View sendView = ViewFinder.findChildViewById(root, R.id.send_view);
                                                                                if (sendView != null) {
                                                                                    id = R.id.share_contact;
                                                                                    CircularRevealLinearLayout shareContact = (CircularRevealLinearLayout) ViewFinder.findChildViewById(root, R.id.share_contact);
                                                                                    if (shareContact != null) {
                                                                                        id = R.id.user_profile;
                                                                                        // user_profile is the last lookup; only its success
                                                                                        // reaches the constructor call.
                                                                                        CircleImageView userProfile = (CircleImageView) ViewFinder.findChildViewById(root, R.id.user_profile);
                                                                                        if (userProfile != null) {
                                                                                            // The root is cast to CircularRevealRelativeLayout
                                                                                            // only here, after all children are found; a layout
                                                                                            // whose top view is another class fails with
                                                                                            // ClassCastException at this point.
                                                                                            return new FragmentPersonalInfoBinding((CircularRevealRelativeLayout) root, addCon, addExisting, back, cIcon, cText, call, createNew, eIcon, eText, email, mIcon, mText, message, name, newCon, number, phoneLay, sendMsg, sendView, shareContact, userProfile);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName gives the full
        // package:type/entry name, so the message reads like "Missing required view with ID:
        // <package>:id/back"; an ID with no resource entry would make getResourceName throw
        // instead.
        String resourceName = root.getResources().getResourceName(id);
        // Throwing here surfaces a missing view at inflation rather than at a later null
        // dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
