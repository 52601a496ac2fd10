/*
 * Supplies the two pages of a details pager for one message thread. Page 0 lists the members and
 * shared media and has an alert switch; every other position builds a details page with call,
 * email, message and contact actions. Both pages come from one message model: its name is split on
 * commas and its address on commas or ampersands, and those arrays go to the click listeners. Each
 * root view is added to the ViewPager and returned as its own key, which isViewFromObject matches
 * by identity. The prefs store supplies the per-thread alert setting, and photos and
 * secondPageBinding keep the latest build.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomViewPager;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Collections;

public final class GroupInfoPagerAdapter extends PagerBase {
    /**
     * Source of every displayed value. Its name, address, photo, email and thread id drive both
     * pages.
     */
    public final AGMG_MessageModel message;
    public final ActionListener callbacks;
    public final AGMG_CustomViewPager pager;
    /**
     * Media shown on page 0. Building page 0 reverses this list in place, so the list the caller
     * passed in changes order too.
     */
    public final ArrayList imageList;
    /**
     * Per-thread alert store, created once per adapter from the host activity.
     */
    public final TextMessageDatabase prefs;
    public final FragmentActivity host;
    /**
     * Binding of the most recently built second page. It is null until a non-zero position is
     * instantiated and is replaced on each rebuild.
     */
    public FragmentPersonalInfoBinding secondPageBinding;
    /**
     * Photo entries for the member list on page 0: one per comma-separated photo value, or the
     * string "null" once per address when the model has no photo.
     */
    public String[] photos;
    public int selectedIndex;
    // The dial dialog ClickHandler2 kind 10 closes (nothing opens one in the tree)
    public DialHost dialHost;

    /**
     * Only stores its arguments and builds the alert store. No page view exists until
     * instantiateItem runs.
     */
    public GroupInfoPagerAdapter(FragmentActivity activity, AGMG_MessageModel msg, AGMG_CustomViewPager viewPager, ArrayList mediaList, ActionListener actionListener) {
        this.host = activity;
        this.callbacks = actionListener;
        LayoutInflater.from(activity);
        this.pager = viewPager;
        this.imageList = mediaList;
        this.message = msg;
        this.prefs = new TextMessageDatabase(activity);
    }

    @Override
    public final void destroyItem(ViewPager viewPager, Object obj) {
        // The key is the view itself, so the cast holds for every item built by instantiateItem.
        viewPager.removeView((View) obj);
    }
    @Override
    public final int getCount() {
        // Fixed at two: position 0 is the group page and position 1 is the details page.
        return 2;
    }
    @Override
    public final int getItemPosition(Object obj) {
        return -2;
    }
    @Override
    public final Object instantiateItem(ViewPager viewPager, int position) {
        final AGMG_MessageModel contact = this.message;
        final FragmentActivity thisActivity = this.host;
        // Only position 0 builds the group page. Any other position, not just 1, falls through to
        // the details page below.
        if (position == 0) {
            final LayoutInflater inflater = LayoutInflater.from(viewPager.getContext());
            View mainLayout = inflater.inflate(R.layout.fragment_group_info, viewPager, false);
            // Each required child view is looked up in order; the first missing one is reported below.
            int missingId = R.id.contact_recycler;
            RecyclerView contactRecycler = (RecyclerView) ViewFinder.findChildViewById(mainLayout, R.id.contact_recycler);
            if (contactRecycler != null) {
                missingId = R.id.current_loc;
                CircularRevealLinearLayout currentLoc = (CircularRevealLinearLayout) ViewFinder.findChildViewById(mainLayout, R.id.current_loc);
                if (currentLoc != null) {
                    missingId = R.id.done;
                    AGMG_CustomTextView done = (AGMG_CustomTextView) ViewFinder.findChildViewById(mainLayout, R.id.done);
                    if (done != null) {
                        missingId = R.id.hide_alert;
                        SwitchButton hideAlert = (SwitchButton) ViewFinder.findChildViewById(mainLayout, R.id.hide_alert);
                        if (hideAlert != null) {
                            missingId = R.id.hide_lay;
                            // hide_lay and location_lay are only checked for presence; neither is
                            // kept in the binding.
                            if ((CardView) ViewFinder.findChildViewById(mainLayout, R.id.hide_lay) != null) {
                                missingId = R.id.image_recycler;
                                RecyclerView imageRecycler = (RecyclerView) ViewFinder.findChildViewById(mainLayout, R.id.image_recycler);
                                if (imageRecycler != null) {
                                    missingId = R.id.location_lay;
                                    if ((CardView) ViewFinder.findChildViewById(mainLayout, R.id.location_lay) != null) {
                                        missingId = R.id.location_progress;
                                        CircularRevealRelativeLayout locationProgress = (CircularRevealRelativeLayout) ViewFinder.findChildViewById(mainLayout,
                                                R.id.location_progress);
                                        if (locationProgress != null) {
                                            // If every view through location_progress exists but
                                            // photo_lay is absent, missingId ends as
                                            // R.id.photo_lay and its resource name goes into the
                                            // exception.
                                            missingId = R.id.photo_lay;
                                            CardView photoLay = (CardView) ViewFinder.findChildViewById(mainLayout, R.id.photo_lay);
                                            if (photoLay != null) {
                                                // The binding's fields are read back with casts
                                                // below, so they must keep the view types found
                                                // above.
                                                GroupCard mainBinding = new GroupCard((CircularRevealRelativeLayout) mainLayout,
                                                        contactRecycler, currentLoc, done, hideAlert, imageRecycler,
                                                        locationProgress, photoLay);

                                                hideAlert.setOnCheckedChangeListener(new ConversationLocationCallback(this));
                                                // A thread without a saved record keeps the switch's
                                                // layout default. With a record, alert value 1 means
                                                // checked and any other value unchecked.
                                                if (prefs.hasConversation(contact.getThreadId())) {
                                                    hideAlert.setChecked(prefs.getConversationAlert(contact.getThreadId()) == 1);
                                                }

                                                final String[] nameParts = contact.getName().split(",");
                                                // The regex splits on either separator. An address
                                                // of "111,222&333" gives three parts, while the
                                                // comma-only name split turns "A,B&C" into "A" and
                                                // "B&C".
                                                final String[] addressParts = contact.getAddress().split("[,&]");

                                                if (contact.getPhoto() != null) {
                                                    photos = contact.getPhoto().split(",");
                                                } else {
                                                    // With no photo string there is one placeholder per
                                                    // address, so photos matches addressParts in length.
                                                    // With a photo string, the length is the number of
                                                    // comma-separated entries.
                                                    photos = new String[addressParts.length];
                                                    for (int index = 0; index < addressParts.length; index++) {
                                                        photos[index] = "null";
                                                    }
                                                }

                                                // The member adapter gets the address parts as its
                                                // rows, the shared photos array, and a listener that
                                                // also holds the name parts.
                                                AdapterHost groupContactAdapter = new AdapterHost();
                                                groupContactAdapter.host = thisActivity;
                                                groupContactAdapter.addresses = addressParts;
                                                groupContactAdapter.photos = this.photos;
                                                groupContactAdapter.listener = new ContactItemListener(this, addressParts, nameParts, 1);
                                                LayoutInflater.from(thisActivity);

                                                ((RecyclerView) mainBinding.contactRecycler).setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
                                                ((RecyclerView) mainBinding.contactRecycler).setAdapter(groupContactAdapter);

                                                ArrayList mediaList = this.imageList;
                                                // An empty media list hides the photo card.
                                                // Otherwise the media is shown in a single-row
                                                // horizontal grid.
                                                if (mediaList.size() > 0) {
                                                    ((CardView) mainBinding.photoLay).setVisibility(View.VISIBLE);
                                                    // Reverses imageList itself, so each later build of
                                                    // page 0 flips the order again. For [a, b, c], the
                                                    // first build shows c, b, a and a rebuild shows a,
                                                    // b, c.
                                                    Collections.reverse(mediaList);
                                                    MediaListAdapter mediaAdapter = new MediaListAdapter(thisActivity, mediaList);
                                                    ((RecyclerView) mainBinding.imageRecycler).setLayoutManager(new GridLayoutManager(inflater.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
                                                    ((RecyclerView) mainBinding.imageRecycler).setAdapter(mediaAdapter);
                                                } else {
                                                    ((CardView) mainBinding.photoLay).setVisibility(View.GONE);
                                                }

                                                View currentLocView = (CircularRevealLinearLayout) mainBinding.currentLoc;
                                                // Visible for a comma-separated group name, or for a
                                                // name made of digits with optional leading plus
                                                // signs and at least 10 characters. "+15551234567"
                                                // shows it; "12345" and "Alice" hide it.
                                                if (contact.getName().contains(",")) {
                                                    currentLocView.setVisibility(View.VISIBLE);
                                                } else if (contact.getName().matches("(\\+|)+[0-9]+") && contact.getName().length() >= 10) {
                                                    currentLocView.setVisibility(View.VISIBLE);
                                                } else {
                                                    currentLocView.setVisibility(View.GONE);
                                                }

                                                // The handler receives the whole binding, not only
                                                // the clicked view.
                                                currentLocView.setOnClickListener(new ClickHandler2(9, this, mainBinding));

                                                ((AGMG_CustomTextView) mainBinding.done).setOnClickListener(new ConsumingClickListener(5));

                                                CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) mainBinding.rootView;
                                                // The same root is added and returned; the identity
                                                // check in isViewFromObject and the cast in
                                                // destroyItem both depend on this.
                                                viewPager.addView(root);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null. getResourceName turns the id into
            // its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(missingId)));
        }

        // Stores the binding in the field, replacing any earlier one, before filling it in.
        secondPageBinding = FragmentPersonalInfoBinding.inflate(LayoutInflater.from(viewPager.getContext()), viewPager);

        // The name view shows the model's address, and the number view below shows its name.
        secondPageBinding.name.setText(contact.getAddress());

        // Same phone-like rule as page 0. A comma in the name, or digits with optional leading
        // plus signs and length at least 10, enables call, email and message in accent color. Any
        // other name hides the phone card and greys all three.
        if (contact.getName().contains(",")) {
            ((CardView) secondPageBinding.phoneLay).setVisibility(View.VISIBLE);
            secondPageBinding.sendMsg.setVisibility(View.VISIBLE);
            secondPageBinding.sendView.setVisibility(View.VISIBLE);
            secondPageBinding.number.setText(contact.getName());
            ((CardView) secondPageBinding.message).setEnabled(true);
            secondPageBinding.call.setEnabled(true);
            secondPageBinding.email.setEnabled(true);
            secondPageBinding.cText.setTextColor(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.eText.setTextColor(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.mText.setTextColor(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.cIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.eIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.mIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.colorAccent));
        } else if (contact.getName().matches("(\\+|)+[0-9]+") && contact.getName().length() >= 10) {
            ((CardView) secondPageBinding.phoneLay).setVisibility(View.VISIBLE);
            secondPageBinding.sendMsg.setVisibility(View.VISIBLE);
            secondPageBinding.sendView.setVisibility(View.VISIBLE);
            // A single phone-like name goes through ContactInfoHelper.normalize before display,
            // while the comma-separated case shows the raw name.
            secondPageBinding.number.setText(ContactInfoHelper.normalize(contact.getName()));
            ((CardView) secondPageBinding.message).setEnabled(true);
            secondPageBinding.call.setEnabled(true);
            secondPageBinding.email.setEnabled(true);
            secondPageBinding.cText.setTextColor(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.eText.setTextColor(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.mText.setTextColor(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.cIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.eIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.mIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.colorAccent));
        } else {
            ((CardView) secondPageBinding.phoneLay).setVisibility(View.GONE);
            secondPageBinding.sendMsg.setVisibility(View.GONE);
            secondPageBinding.sendView.setVisibility(View.GONE);
            ((CardView) secondPageBinding.message).setEnabled(false);
            secondPageBinding.call.setEnabled(false);
            secondPageBinding.email.setEnabled(false);
            secondPageBinding.cText.setTextColor(ContextCompat.getColor(thisActivity, R.color.gray));
            secondPageBinding.eText.setTextColor(ContextCompat.getColor(thisActivity, R.color.gray));
            secondPageBinding.mText.setTextColor(ContextCompat.getColor(thisActivity, R.color.gray));
            secondPageBinding.cIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.gray));
            secondPageBinding.eIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.gray));
            secondPageBinding.mIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.gray));
        }

        // Overrides the email state set above using only whether an email exists. A phone-like
        // name with an empty email ends with call and message in accent but email greyed, and a
        // non-phone name with an email re-enables email.
        if (contact.getEmail() == null || TextUtils.isEmpty(contact.getEmail())) {
            secondPageBinding.email.setEnabled(false);
            secondPageBinding.eText.setTextColor(ContextCompat.getColor(thisActivity, R.color.gray));
            secondPageBinding.eIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.gray));
        } else {
            secondPageBinding.email.setEnabled(true);
            secondPageBinding.eText.setTextColor(ContextCompat.getColor(thisActivity, R.color.colorAccent));
            secondPageBinding.eIcon.setColorFilter(ContextCompat.getColor(thisActivity, R.color.colorAccent));
        }

        // The four add-contact controls appear only when name and address are equal strings, for
        // example both "5551234567".
        if (contact.getName().equals(contact.getAddress())) {
            secondPageBinding.createNew.setVisibility(View.VISIBLE);
            secondPageBinding.addExisting.setVisibility(View.VISIBLE);
            secondPageBinding.newCon.setVisibility(View.VISIBLE);
            secondPageBinding.addCon.setVisibility(View.VISIBLE);
        } else {
            secondPageBinding.createNew.setVisibility(View.GONE);
            secondPageBinding.addExisting.setVisibility(View.GONE);
            secondPageBinding.newCon.setVisibility(View.GONE);
            secondPageBinding.addCon.setVisibility(View.GONE);
        }

        secondPageBinding.back.setOnClickListener(new ContactActionListener(this, 2));

        // Split again with the same rules as page 0, because this branch never runs the page 0
        // code.
        final String[] nameParts2 = contact.getName().split(",");
        final String[] addrParts2 = contact.getAddress().split("[,&]");

        secondPageBinding.call.setOnClickListener(new ClickHandler2(10, this, nameParts2));

        secondPageBinding.email.setOnClickListener(new ContactActionListener(this, 3));

        ((CardView) secondPageBinding.message).setOnClickListener(new ShareContactClickListener(this, addrParts2, nameParts2, 2));

        secondPageBinding.sendMsg.setOnClickListener(new ShareContactClickListener(this, addrParts2, nameParts2, 0));

        // Arguments here are names then addresses, the reverse order of the message and sendMsg
        // listeners above.
        secondPageBinding.shareContact.setOnClickListener(new ShareContactClickListener(this, nameParts2, addrParts2, 1));

        secondPageBinding.createNew.setOnClickListener(new ContactActionListener(this, 0));

        secondPageBinding.addExisting.setOnClickListener(new ContactActionListener(this, 1));

        // As on page 0, the root added to the pager is the object returned as the item key.
        viewPager.addView((CircularRevealRelativeLayout) secondPageBinding.rootView);
        return (CircularRevealRelativeLayout) secondPageBinding.rootView;
    }
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity match: each page's view is its own key, as returned by instantiateItem.
        return view == obj;
    }
}
