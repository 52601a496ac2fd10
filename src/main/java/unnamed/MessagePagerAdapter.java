/*
 * Builds the two pages of a ViewPager that show details of one conversation. Position 0 inflates
 * an info page with block and alert switches, call, mail and info cards, and a horizontal media
 * strip. Any other position inflates a personal-info page with name, number, contact-creation and
 * share controls. Both pages are filled from the AGMG_MessageModel given at construction: contact
 * names are resolved through ContactInfoHelper, and the alert setting is read from
 * TextMessageDatabase. The model's name and email decide which controls are enabled and coloured,
 * and the listeners are created with this adapter. Each page is added to the pager as a view and
 * matched by identity in isViewFromObject, so instantiateItem must return the same view it added.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomViewPager;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;

public final class MessagePagerAdapter extends PagerBase {
    /**
     * Activity that serves as the Glide context and the source of colours, drawables and
     * contact-name lookups.
     */
    public final FragmentActivity context;
    public final ActionListener listener;
    public final AGMG_CustomViewPager viewPager;
    /**
     * Media shown in the info page's horizontal strip; instantiateItem reverses this list in
     * place, so the caller's list sees the new order as well.
     */
    public final ArrayList images;
    /**
     * Conversation model that supplies the name, address, photo, email, pin and thread id used by
     * both pages.
     */
    public final AGMG_MessageModel message;
    public final TextMessageDatabase blockDb;

    public MessagePagerAdapter(FragmentActivity activity, AGMG_MessageModel messageModel, AGMG_CustomViewPager customViewPager, ArrayList imageList, ActionListener actionListener) {
        this.context = activity;
        this.listener = actionListener;
        LayoutInflater.from(activity);
        this.viewPager = customViewPager;
        this.images = imageList;
        this.message = messageModel;
        // Created once per adapter and queried on the info page for whether the thread has a
        // stored row and what its alert value is.
        this.blockDb = new TextMessageDatabase(activity);
    }

    @Override
    public final void destroyItem(ViewPager viewPager, Object obj) {
        // The object passed in is the root view that instantiateItem added and returned, so
        // removing it undoes that addView.
        viewPager.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // Fixed at two pages: position 0 is the info page and position 1 takes the personal-info
        // branch of instantiateItem.
        return 2;
    }

    @Override
    public final int getItemPosition() {
        // The same -2 is returned for every item, whatever page is asked about.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int i) {
        // Holds the resource id of the first required view that could not be found, so the
        // exception at the end can name it.
        int i2;
        int i3 = i;
        FragmentActivity activity = this.context;
        AGMG_MessageModel model = this.message;
        // Only position 0 takes the hand-built info page; every other position falls through to
        // FragmentPersonalInfoBinding below.
        if (i3 == 0) {
            View inflate = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.fragment_info, viewPager, false);
            // Each required child is looked up in turn, and the next lookup runs only if this one
            // is non-null. The first missing view stops the chain, and its matching else branch
            // stores that view's id in i2. For example, if c_text is absent, i2 becomes
            // R.id.c_text and the NullPointerException below is thrown.
            SwitchButton blockSwitch = (SwitchButton) ViewFinder.findChildViewById(inflate, R.id.block_switch);
            if (blockSwitch != null) {
                ShapeableImageView cIcon = (ShapeableImageView) ViewFinder.findChildViewById(inflate, R.id.c_icon);
                if (cIcon != null) {
                    AGMG_CustomTextView cText = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.c_text);
                    if (cText != null) {
                        CardView call = (CardView) ViewFinder.findChildViewById(inflate, R.id.call);
                        if (call != null) {
                            CircularRevealLinearLayout currentLoc = (CircularRevealLinearLayout) ViewFinder.findChildViewById(inflate, R.id.current_loc);
                            if (currentLoc != null) {
                                AGMG_CustomTextView done = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.done);
                                if (done != null) {
                                    ShapeableImageView eIcon = (ShapeableImageView) ViewFinder.findChildViewById(inflate, R.id.e_icon);
                                    if (eIcon != null) {
                                        AGMG_CustomTextView eText = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.e_text);
                                        if (eText != null) {
                                            SwitchButton hideAlert = (SwitchButton) ViewFinder.findChildViewById(inflate, R.id.hide_alert);
                                            if (hideAlert != null) {
                                                CardView hideLay = (CardView) ViewFinder.findChildViewById(inflate, R.id.hide_lay);
                                                if (hideLay != null) {
                                                    ShapeableImageView iIcon = (ShapeableImageView) ViewFinder.findChildViewById(inflate, R.id.i_icon);
                                                    if (iIcon != null) {
                                                        AGMG_CustomTextView iText = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.i_text);
                                                        if (iText != null) {
                                                            RecyclerView imageRecycler = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.image_recycler);
                                                            if (imageRecycler != null) {
                                                                CardView info = (CardView) ViewFinder.findChildViewById(inflate, R.id.info);
                                                                if (info != null) {
                                                                    CardView locationLay = (CardView) ViewFinder.findChildViewById(inflate, R.id.location_lay);
                                                                    if (locationLay != null) {
                                                                        CircularRevealRelativeLayout locationProgress = (CircularRevealRelativeLayout) ViewFinder.findChildViewById(inflate, R.id.location_progress);
                                                                        if (locationProgress != null) {
                                                                            CardView mail = (CardView) ViewFinder.findChildViewById(inflate, R.id.mail);
                                                                            if (mail != null) {
                                                                                AGMG_CustomTextView name = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.name);
                                                                                if (name != null) {
                                                                                    CardView photoLay = (CardView) ViewFinder.findChildViewById(inflate, R.id.photo_lay);
                                                                                    if (photoLay != null) {
                                                                                        View sendView = ViewFinder.findChildViewById(inflate, R.id.send_view);
                                                                                        if (sendView != null) {
                                                                                            CircleImageView userProfile = (CircleImageView) ViewFinder.findChildViewById(inflate, R.id.user_profile);
                                                                                            if (userProfile != null) {
                                                                                                // The inflated layout's root must be a
                                                                                                // CircularRevealRelativeLayout; this cast would
                                                                                                // throw ClassCastException for any other root type.
                                                                                                CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) inflate;
                                                                                                // Bundles the page's root and child views so the
                                                                                                // ClickHandler2 attached to current_loc can reach
                                                                                                // them after this method returns.
                                                                                                ListenerContext listenerContext = 
                                                                                                        new ListenerContext(root, blockSwitch, cIcon, cText, call, currentLoc, done, eIcon, eText, hideAlert, iIcon, iText, imageRecycler, info, locationProgress, mail, name, photoLay, sendView, userProfile);
                                                                                                // A null photo, an empty photo and the literal
                                                                                                // string "null" all fall back to the iv_user_single
                                                                                                // drawable; any other value is passed to Glide as
                                                                                                // the image source.
                                                                                                if (model.getPhoto() != null) {
                                                                                                    if (!TextUtils.isEmpty(model.getPhoto())) {
                                                                                                        if (!model.getPhoto().equals("null")) {
                                                                                                            Glide.with(activity).load(model.getPhoto()).into(userProfile);
                                                                                                        } else {
                                                                                                            RequestManager requestManager = Glide.with(activity);
                                                                                                            requestManager.load(ContextCompat.getDrawable(activity, R.drawable.iv_user_single)).into(userProfile);
                                                                                                        }
                                                                                                    } else {
                                                                                                        RequestManager requestManager = Glide.with(activity);
                                                                                                        requestManager.load(ContextCompat.getDrawable(activity, R.drawable.iv_user_single)).into(userProfile);
                                                                                                    }
                                                                                                } else {
                                                                                                    Glide.with(activity).load(ContextCompat.getDrawable(activity, R.drawable.iv_user_single)).into(userProfile);
                                                                                                }
                                                                                                // getContactName must return a non-null string,
                                                                                                // since isEmpty is called on it; an empty result
                                                                                                // shows the model's address instead.
                                                                                                String v = ContactInfoHelper.getContactName(model.getName(), activity);
                                                                                                if (!v.isEmpty()) {
                                                                                                    name.setText(v);
                                                                                                } else {
                                                                                                    name.setText(model.getAddress());
                                                                                                }
                                                                                                hideAlert.setOnCheckedChangeListener(new SwitchChangeListener(this, 0));
                                                                                                blockSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this, 2));
                                                                                                // The block switch starts checked only when the
                                                                                                // model's pin equals 3; any other pin value leaves
                                                                                                // it unchecked.
                                                                                                blockSwitch.setChecked(model.getPin() == 3);
                                                                                                Long threadId = model.getThreadId();
                                                                                                // Unboxing the Long throws NullPointerException if
                                                                                                // the model has no thread id.
                                                                                                long threadIdValue = threadId;
                                                                                                // The alert switch is set only when the database
                                                                                                // holds this thread, and then it is checked only for
                                                                                                // an alert value of 1; otherwise it keeps the state
                                                                                                // from its layout.
                                                                                                if (this.blockDb.hasConversation(threadIdValue)) {
                                                                                                    hideAlert.setChecked(this.blockDb.getConversationAlert(model.getThreadId().longValue()) == 1);
                                                                                                }
                                                                                                ArrayList imageList = this.images;
                                                                                                // With no media the whole photo section is hidden;
                                                                                                // otherwise the list is reversed in place before
                                                                                                // being given to the adapter, so a list of A, B, C
                                                                                                // is shown as C, B, A.
                                                                                                if (imageList.size() > 0) {
                                                                                                    photoLay.setVisibility(View.VISIBLE);
                                                                                                    Collections.reverse(imageList);
                                                                                                    MediaListAdapter imageAdapter = new MediaListAdapter(activity, imageList);
                                                                                                    // Span count 1 with orientation 0
                                                                                                    // (RecyclerView.HORIZONTAL) and no reversal gives a
                                                                                                    // single horizontal row of thumbnails.
                                                                                                    imageRecycler.setLayoutManager(new GridLayoutManager(activity, 1, 0, false));
                                                                                                    imageRecycler.setAdapter(imageAdapter);
                                                                                                } else {
                                                                                                    photoLay.setVisibility(View.GONE);
                                                                                                }
                                                                                                // A name with a comma enables call, info and mail,
                                                                                                // shows current_loc and tints the three labels and
                                                                                                // icons with colorAccent.
                                                                                                if (model.getName().contains(",")) {
                                                                                                    call.setEnabled(true);
                                                                                                    info.setEnabled(true);
                                                                                                    mail.setEnabled(true);
                                                                                                    currentLoc.setVisibility(View.VISIBLE);
                                                                                                    cText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    eText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    iText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    cIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    iIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                } else if (model.getName().matches("(\\+|)+[0-9]+") && model.getName().length() >= 10) {
                                                                                                    call.setEnabled(true);
                                                                                                    info.setEnabled(true);
                                                                                                    mail.setEnabled(true);
                                                                                                    currentLoc.setVisibility(View.VISIBLE);
                                                                                                    cText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    eText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    iText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    cIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    iIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                } else {
                                                                                                    // Any other name, such as a plain word or a short
                                                                                                    // code, disables call, info and mail, hides
                                                                                                    // current_loc and greys the labels and icons.
                                                                                                    call.setEnabled(false);
                                                                                                    info.setEnabled(false);
                                                                                                    mail.setEnabled(false);
                                                                                                    currentLoc.setVisibility(View.GONE);
                                                                                                    cText.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                                                                                                    eText.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                                                                                                    iText.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                                                                                                    cIcon.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
                                                                                                    eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
                                                                                                    iIcon.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
                                                                                                }
                                                                                                // Runs after the name branches, so the email alone
                                                                                                // decides mail's final state. A comma name with no
                                                                                                // email therefore ends with mail disabled and grey,
                                                                                                // while call and info stay enabled.
                                                                                                if (model.getEmail() == null || TextUtils.isEmpty(model.getEmail())) {
                                                                                                    mail.setEnabled(false);
                                                                                                    eText.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                                                                                                    eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
                                                                                                } else {
                                                                                                    mail.setEnabled(true);
                                                                                                    eText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                    eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
                                                                                                }
                                                                                                // Listeners are attached after all enabled states
                                                                                                // are set; the disabled cards still hold their
                                                                                                // listeners but ignore clicks while disabled.
                                                                                                info.setOnClickListener(new InfoActionClickListener(this, 8));
                                                                                                currentLoc.setOnClickListener(new ClickHandler2(8, this, listenerContext));
                                                                                                // Clicks on done go to a ConsumingClickListener
                                                                                                // created with code 4, not to this adapter.
                                                                                                done.setOnClickListener(new ConsumingClickListener(4));
                                                                                                mail.setOnClickListener(new InfoActionClickListener(this, 0));
                                                                                                call.setOnClickListener(new InfoActionClickListener(this, 1));
                                                                                                // The root is added to the pager here and returned
                                                                                                // as the page key, which destroyItem and
                                                                                                // isViewFromObject later compare against.
                                                                                                viewPager.addView(root);
                                                                                                return root;
                                                                                            }
                                                                                            i2 = R.id.user_profile;
                                                                                        } else {
                                                                                            i2 = R.id.send_view;
                                                                                        }
                                                                                    } else {
                                                                                        i2 = R.id.photo_lay;
                                                                                    }
                                                                                } else {
                                                                                    i2 = R.id.name;
                                                                                }
                                                                            } else {
                                                                                i2 = R.id.mail;
                                                                            }
                                                                        } else {
                                                                            i2 = R.id.location_progress;
                                                                        }
                                                                    } else {
                                                                        i2 = R.id.location_lay;
                                                                    }
                                                                } else {
                                                                    i2 = R.id.info;
                                                                }
                                                            } else {
                                                                i2 = R.id.image_recycler;
                                                            }
                                                        } else {
                                                            i2 = R.id.i_text;
                                                        }
                                                    } else {
                                                        i2 = R.id.i_icon;
                                                    }
                                                } else {
                                                    i2 = R.id.hide_lay;
                                                }
                                            } else {
                                                i2 = R.id.hide_alert;
                                            }
                                        } else {
                                            i2 = R.id.e_text;
                                        }
                                    } else {
                                        i2 = R.id.e_icon;
                                    }
                                } else {
                                    i2 = R.id.done;
                                }
                            } else {
                                i2 = R.id.current_loc;
                            }
                        } else {
                            i2 = R.id.call;
                        }
                    } else {
                        i2 = R.id.c_text;
                    }
                } else {
                    i2 = R.id.c_icon;
                }
            } else {
                i2 = R.id.block_switch;
            }
            // Reached only when a required view is missing; the message includes the resource name
            // of the id stored in i2.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        // Personal-info page for every position other than 0; the binding supplies typed
        // references to its views, so no lookup chain is needed.
        FragmentPersonalInfoBinding binding = FragmentPersonalInfoBinding.inflate(LayoutInflater.from(viewPager.getContext()), viewPager);
        // Same name rule as the info page: the resolved contact name, or the address when the
        // lookup returns an empty string.
        String v2 = ContactInfoHelper.getContactName(model.getName(), activity);
        if (!v2.isEmpty()) {
            binding.name.setText(v2);
        } else {
            binding.name.setText(model.getAddress());
        }
        // Same photo fallback as the info page: null, empty or "null" loads iv_user_single, and
        // anything else loads the photo string through Glide.
        if (model.getPhoto() != null) {
            if (!TextUtils.isEmpty(model.getPhoto())) {
                if (!model.getPhoto().equals("null")) {
                    CircleImageView profileView = (CircleImageView) binding.userProfile;
                    Glide.with(activity).load(model.getPhoto()).into(profileView);
                } else {
                    CircleImageView profileView = (CircleImageView) binding.userProfile;
                    RequestManager requestManager = Glide.with(activity);
                    requestManager.load(ContextCompat.getDrawable(activity, R.drawable.iv_user_single)).into(profileView);
                }
            } else {
                CircleImageView profileView = (CircleImageView) binding.userProfile;
                RequestManager requestManager = Glide.with(activity);
                requestManager.load(ContextCompat.getDrawable(activity, R.drawable.iv_user_single)).into(profileView);
            }
        } else {
            CircleImageView profileView = (CircleImageView) binding.userProfile;
            Glide.with(activity).load(ContextCompat.getDrawable(activity, R.drawable.iv_user_single)).into(profileView);
        }
        // For a comma name the phone card, send controls and send view are shown, and the raw
        // name, commas included, is put in the number field.
        if (model.getName().contains(",")) {
            CardView phoneCard = (CardView) binding.phoneLay;
            phoneCard.setVisibility(View.VISIBLE);
            binding.sendMsg.setVisibility(View.VISIBLE);
            binding.sendView.setVisibility(View.VISIBLE);
            binding.number.setText(model.getName());
            binding.email.setEnabled(true);
            binding.call.setEnabled(true);
            binding.message.setEnabled(true);
            binding.mText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.eText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.cText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.mIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.cIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
        } else if (model.getName().matches("(\\+|)+[0-9]+") && model.getName().length() >= 10) {
            CardView phoneCard = (CardView) binding.phoneLay;
            phoneCard.setVisibility(View.VISIBLE);
            binding.sendMsg.setVisibility(View.VISIBLE);
            binding.sendView.setVisibility(View.VISIBLE);
            // For a phone-like name the number field gets ContactInfoHelper.normalize of the name
            // instead of the raw text.
            binding.number.setText(ContactInfoHelper.normalize(model.getName()));
            binding.email.setEnabled(true);
            binding.call.setEnabled(true);
            binding.message.setEnabled(true);
            binding.mText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.eText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.cText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.mIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.cIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
        } else {
            // Names that are neither comma lists nor phone-like hide the phone card and send
            // controls and disable email, call and message, greying their labels and icons.
            CardView phoneCard = (CardView) binding.phoneLay;
            phoneCard.setVisibility(View.GONE);
            binding.sendMsg.setVisibility(View.GONE);
            binding.sendView.setVisibility(View.GONE);
            binding.email.setEnabled(false);
            binding.call.setEnabled(false);
            binding.message.setEnabled(false);
            binding.mText.setTextColor(ContextCompat.getColor(activity, R.color.gray));
            binding.eText.setTextColor(ContextCompat.getColor(activity, R.color.gray));
            binding.cText.setTextColor(ContextCompat.getColor(activity, R.color.gray));
            binding.mIcon.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
            binding.eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
            binding.cIcon.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
        }
        // As on the info page, this runs last and overrides the email card's state set by the name
        // branches: enabled and accent-coloured only for a non-empty email.
        if (model.getEmail() == null || TextUtils.isEmpty(model.getEmail())) {
            View mailCard = binding.email;
            mailCard.setEnabled(false);
            binding.eText.setTextColor(ContextCompat.getColor(activity, R.color.gray));
            binding.eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
        } else {
            View mailCard = binding.email;
            mailCard.setEnabled(true);
            binding.eText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            binding.eIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent));
        }
        // All four contact-creation controls are shown together only when the normalized name
        // equals the model's address exactly, and hidden together otherwise. normalize runs on
        // every name here, including non-phone names.
        if (ContactInfoHelper.normalize(model.getName()).equals(model.getAddress())) {
            binding.createNew.setVisibility(View.VISIBLE);
            binding.addExisting.setVisibility(View.VISIBLE);
            binding.newCon.setVisibility(View.VISIBLE);
            binding.addCon.setVisibility(View.VISIBLE);
        } else {
            binding.createNew.setVisibility(View.GONE);
            binding.addExisting.setVisibility(View.GONE);
            binding.newCon.setVisibility(View.GONE);
            binding.addCon.setVisibility(View.GONE);
        }
        // back, email, call, shareContact, createNew and addExisting get InfoActionClickListeners
        // created with this adapter and codes 2 to 7.
        binding.back.setOnClickListener(new InfoActionClickListener(this, 2));
        binding.email.setOnClickListener(new InfoActionClickListener(this, 3));
        binding.call.setOnClickListener(new InfoActionClickListener(this, 4));
        // message and sendMsg get ConsumingClickListeners with codes 2 and 3 rather than
        // adapter-bound listeners.
        binding.message.setOnClickListener(new ConsumingClickListener(2));
        binding.sendMsg.setOnClickListener(new ConsumingClickListener(3));
        binding.shareContact.setOnClickListener(new InfoActionClickListener(this, 5));
        binding.createNew.setOnClickListener(new InfoActionClickListener(this, 6));
        binding.addExisting.setOnClickListener(new InfoActionClickListener(this, 7));
        // The binding's root is added to the pager and returned as the page key, the same way the
        // info page's root is.
        CircularRevealRelativeLayout root2 = (CircularRevealRelativeLayout) binding.rootView;
        viewPager.addView(root2);
        return root2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Pages are keyed by their own root views, so a view belongs to a page only when it is
        // that same object.
        return view == obj;
    }
}
