/*
 * Binds the conversation screen. inflate builds the view tree without a parent, creates the
 * binding, fills every field by id lookup and returns it. Nothing here writes the fields after
 * inflate, although they are not final. recyclerView and messageRecycler are one view, and the
 * header card sits in the nested Header holder rather than in a field of its own.
 */
package com.lanmetor.messages.smstexting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditText;
import com.lanmetor.messages.smstexting.views.AGMG_BlurView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_ScrollViewWithListener;

/**
 * View binding of activity_text_message, the conversation screen: the views its callers touch.
 */
public final class ActivityTextMessageBinding {
    /**
     * Holds the header's card, so callers reach it as header.cardView.
     */
    public static final class Header {
        public CardView cardView;
    }

    public CircularRevealRelativeLayout rootLayout;
    /**
     * Created together with the binding, so header is never null even when the card lookup finds
     * nothing.
     */
    public final Header header = new Header();
    /**
     * These are typed only as View, so callers must cast them or use View methods. Each stays null
     * if its id is absent from the layout.
     */
    public View headerLayout, footerLayout, spamBanner, pinBanner, pinView, unpinView, scheduleLayout, scalingView, slidingView,
            touchOverlay, dimView, overlayView;
    /**
     * Each is assigned as an ImageView, so a view with one of these ids but another type throws
     * ClassCastException during inflate.
     */
    public ImageView backButton, callButton, moreButton, infoButton, searchButton, sendButton, secondaryButton, attachButton,
            emojiButton, cameraButton, galleryButton, contactButton, locationButton, scheduleButton, copyButton, deleteButton,
            shareButton, forwardButton, closeSelectionButton, selectAllButton, starButton, clearButton, archiveButton, blockButton,
            markSpamButton, notSpamButton, simIcon;
    /**
     * The message box must be the app's AGMG_CustomEditText, whereas searchInput only needs to be
     * a plain EditText.
     */
    public AGMG_CustomEditText messageInput;
    public EditText searchInput;
    /**
     * The layout must declare AGMG_ScrollViewWithListener for this id, or the assignment in
     * inflate fails.
     */
    public AGMG_ScrollViewWithListener scrollView;
    public RecyclerView recyclerView, messageRecycler;
    public AGMG_BlurView blurView;
    public TextView statusText, scheduleTimeText, contactName;
    public ProgressBar progressBar;

    public static ActivityTextMessageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's layout params are not
        // resolved until the caller attaches it.
        View root = inflater.inflate(R.layout.activity_text_message, null, false);
        ActivityTextMessageBinding b = new ActivityTextMessageBinding();
        // The root must be a CircularRevealRelativeLayout, or the cast fails.
        b.rootLayout = (CircularRevealRelativeLayout) root;
        // The card, looked up as headerCard, is stored only in the nested holder.
        b.header.cardView = root.findViewById(R.id.headerCard);
        b.headerLayout = root.findViewById(R.id.headerLayout);
        b.footerLayout = root.findViewById(R.id.footerLayout);
        b.spamBanner = root.findViewById(R.id.spamBanner);
        b.pinBanner = root.findViewById(R.id.pinBanner);
        b.pinView = root.findViewById(R.id.pinView);
        b.unpinView = root.findViewById(R.id.unpinView);
        b.scheduleLayout = root.findViewById(R.id.scheduleLayout);
        b.scalingView = root.findViewById(R.id.scalingView);
        b.slidingView = root.findViewById(R.id.slidingView);
        b.touchOverlay = root.findViewById(R.id.touchOverlay);
        b.dimView = root.findViewById(R.id.dimView);
        b.overlayView = root.findViewById(R.id.overlayView);
        b.backButton = root.findViewById(R.id.backButton);
        b.callButton = root.findViewById(R.id.callButton);
        b.moreButton = root.findViewById(R.id.moreButton);
        b.infoButton = root.findViewById(R.id.infoButton);
        b.searchButton = root.findViewById(R.id.searchButton);
        b.sendButton = root.findViewById(R.id.sendButton);
        b.secondaryButton = root.findViewById(R.id.secondaryButton);
        b.attachButton = root.findViewById(R.id.attachButton);
        b.emojiButton = root.findViewById(R.id.emojiButton);
        b.cameraButton = root.findViewById(R.id.cameraButton);
        b.galleryButton = root.findViewById(R.id.galleryButton);
        b.contactButton = root.findViewById(R.id.contactButton);
        b.locationButton = root.findViewById(R.id.locationButton);
        b.scheduleButton = root.findViewById(R.id.scheduleButton);
        b.copyButton = root.findViewById(R.id.copyButton);
        b.deleteButton = root.findViewById(R.id.deleteButton);
        b.shareButton = root.findViewById(R.id.shareButton);
        b.forwardButton = root.findViewById(R.id.forwardButton);
        b.closeSelectionButton = root.findViewById(R.id.closeSelectionButton);
        b.selectAllButton = root.findViewById(R.id.selectAllButton);
        b.starButton = root.findViewById(R.id.starButton);
        b.clearButton = root.findViewById(R.id.clearButton);
        b.archiveButton = root.findViewById(R.id.archiveButton);
        b.blockButton = root.findViewById(R.id.blockButton);
        b.markSpamButton = root.findViewById(R.id.markSpamButton);
        b.notSpamButton = root.findViewById(R.id.notSpamButton);
        b.simIcon = root.findViewById(R.id.simIcon);
        b.messageInput = root.findViewById(R.id.messageInput);
        b.searchInput = root.findViewById(R.id.searchInput);
        b.scrollView = root.findViewById(R.id.scrollView);
        // One lookup feeds both names, so they always refer to the same RecyclerView.
        b.recyclerView = b.messageRecycler = root.findViewById(R.id.recyclerView);
        b.blurView = root.findViewById(R.id.blurView);
        b.statusText = root.findViewById(R.id.statusText);
        b.scheduleTimeText = root.findViewById(R.id.scheduleTimeText);
        b.contactName = root.findViewById(R.id.contactName);
        b.progressBar = root.findViewById(R.id.progressBar);
        return b;
    }

    /**
     * Returns the same object as rootLayout, typed as View.
     */
    public View getRoot() {
        return rootLayout;
    }
}
