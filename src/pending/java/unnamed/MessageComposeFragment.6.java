package unnamed;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditText;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_ScrollViewWithListener;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel;
import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

/**
 * These suppressions only silence lint checks for the class; they change nothing at run time.
 */
@SuppressLint({"Range", "NonConstantResourceId", "SimpleDateFormat", "Recycle"})
public class MessageComposeFragment extends Hilt_MessageComposeFragment implements View.OnClickListener {
    // Read only once, near the end of onCreateView, so it must be set before the view is created.
    // 1 adds a recipient chip, 2 fills the message field and 3 switches to forward mode. 0, the
    // default, and any other value leave the layout as inflated.
    public int lastSelectedIndex = 0;
    // Raw list with no element type, so nothing checks what is added to it.
    public final ArrayList attachmentList = new ArrayList<>();
    // Used as the chip's name when lastSelectedIndex is 1, and as the message text when it is 2.
    public String contactName;
    // Passed as the fourth chip argument when lastSelectedIndex is 1.
    public String contactName2;
    // Each array holds the avatar views for a group of that size, with avatar k at index k - 1.
    // They stay null until onCreateView has run.
    public CircleImageView[] pairAvatars, trioAvatars, quadAvatars, quintAvatars, sextAvatars, septAvatars;
    public TextMessageDatabase activityHelper;
    // Assigned on every view creation, so it points at the fragment whose view was created last.
    public static MessageComposeFragment instance;
    public String mmsPartId;
    public AppDialog dialog;
    // Holds every view found in onCreateView. It is only assigned once all required views have
    // been found, so it stays null if creation throws.
    public ComposeViewHolder binding;

    // Inflates the layout and looks up each required view, throwing if any one is absent. It then
    // builds the binding, fills the avatar groups, wires the recipient chips and listeners, and
    // applies the lastSelectedIndex preset.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_newmsg, container, false);
        // i always holds the ID of the lookup in progress. If any lookup returns null, control
        // drops to the throw at the end, where i names the view that was missing.
        int i = R.id.Camera;
        // The lookups run in this fixed order, and the first missing view is the one reported; the
        // views after it are never looked up. Every view in the ComposeViewHolder constructor call
        // must pass its null check before the binding exists.
        CircularRevealLinearLayout lltakephoto = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
        if (lltakephoto != null) {
            i = R.id.add_contact;
            ShapeableImageView ivaddcontact = (ShapeableImageView) ViewFinder.findView(view, i);
            if (ivaddcontact != null) {
                i = R.id.attachment;
                ShapeableImageView ivattachment = (ShapeableImageView) ViewFinder.findView(view, i);
                if (ivattachment != null) {
                    i = R.id.attachment_file;
                    CircularRevealLinearLayout llattachfile = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                    if (llattachfile != null) {
                        i = R.id.bottom_lay;
                        CircularRevealLinearLayout llcont = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                        if (llcont != null) {
                            i = R.id.calendar;
                            CircularRevealLinearLayout llopencalendar = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                            if (llopencalendar != null) {
                                i = R.id.camera;
                                ShapeableImageView ivtakephoto = (ShapeableImageView) ViewFinder.findView(view, i);
                                if (ivtakephoto != null) {
                                    i = R.id.cancel;
                                    AGMG_CustomTextView tvdiscard = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                    if (tvdiscard != null) {
                                        i = R.id.compose_recipients;
                                        AGMG_ChipsInput multiAC = (AGMG_ChipsInput) ViewFinder.findView(view, i);
                                        if (multiAC != null) {
                                            i = R.id.contacts;
                                            CircularRevealLinearLayout ll_contacts = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                            if (ll_contacts != null) {
                                                i = R.id.forward;
                                                ImageView send_forward = (ImageView) ViewFinder.findView(view, i);
                                                if (send_forward != null) {
                                                    i = R.id.gallery;
                                                    CircularRevealLinearLayout level2 = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                    if (level2 != null) {
                                                        i = R.id.header_lay;
                                                        FrameLayout mainCabs = (FrameLayout) ViewFinder.findView(view, i);
                                                        if (mainCabs != null) {
                                                            i = R.id.horizontal_scroll;
                                                            AGMG_ScrollViewWithListener scrollView = (AGMG_ScrollViewWithListener) ViewFinder.findView(view, i);
                                                            if (scrollView != null) {
                                                                i = R.id.i_attachment;
                                                                ShapeableImageView mRippleView = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                if (mRippleView != null) {
                                                                    i = R.id.i_calendar;
                                                                    ShapeableImageView calendarIcon = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                    if (calendarIcon != null) {
                                                                        i = R.id.i_camera;
                                                                        ShapeableImageView bFotoCameraComment = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                        if (bFotoCameraComment != null) {
                                                                            i = R.id.i_contacts;
                                                                            ShapeableImageView contactsIcon = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                            if (contactsIcon != null) {
                                                                                i = R.id.i_gallery;
                                                                                ShapeableImageView bFotoGalleryComment = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                if (bFotoGalleryComment != null) {
                                                                                    i = R.id.i_location;
                                                                                    ShapeableImageView bLoc = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                    if (bLoc != null) {
                                                                                        i = R.id.i_music;
                                                                                        ShapeableImageView bMusic = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                        if (bMusic != null) {
                                                                                            i = R.id.i_quick;
                                                                                            ShapeableImageView bQuickRes = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                            if (bQuickRes != null) {
                                                                                                i = R.id.i_schedule;
                                                                                                ShapeableImageView scheduleIcon = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                if (scheduleIcon != null) {
                                                                                                    i = R.id.i_videos;
                                                                                                    ShapeableImageView bVideo = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                    if (bVideo != null) {
                                                                                                        i = R.id.item_profile;
                                                                                                        // Looked up as a plain View because it is the root
                                                                                                        // of the included profile layout that
                                                                                                        // AttachmentPanel wraps.
                                                                                                        View attachmentPanel = ViewFinder.findView(view, i);
                                                                                                        if (attachmentPanel != null) {
                                                                                                            // Binding happens as soon as the panel is found,
                                                                                                            // before the remaining lookups, so any failure
                                                                                                            // inside bind surfaces ahead of later missing views.
                                                                                                            AttachmentPanel attachmentPanelBinding = AttachmentPanel.bind(attachmentPanel);
                                                                                                            i = R.id.ivSelectedSim;
                                                                                                            ShapeableImageView mred_view = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                            if (mred_view != null) {
                                                                                                                i = R.id.lltextsend;
                                                                                                                CircularRevealLinearLayout llsendtext = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                if (llsendtext != null) {
                                                                                                                    i = R.id.location;
                                                                                                                    CircularRevealLinearLayout gallery_lay = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                    if (gallery_lay != null) {
                                                                                                                        // This ID comes from the dexter library's R class,
                                                                                                                        // not the app's. The lookup still searches this
                                                                                                                        // layout, so the layout must contain a view with
                                                                                                                        // that ID or creation throws here.
                                                                                                                        i = com.karumi.dexter.R.id.message;
                                                                                                                        AGMG_CustomEditText tilContent = (AGMG_CustomEditText) ViewFinder.findView(view, i);
                                                                                                                        if (tilContent != null) {
                                                                                                                            i = R.id.music;
                                                                                                                            CircularRevealLinearLayout level3 = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                            if (level3 != null) {
                                                                                                                                i = R.id.quick_response;
                                                                                                                                CircularRevealLinearLayout tabLinear = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                if (tabLinear != null) {
                                                                                                                                    i = R.id.recycler;
                                                                                                                                    RecyclerView quickResponseRecyclerView = (RecyclerView) ViewFinder.findView(view, i);
                                                                                                                                    if (quickResponseRecyclerView != null) {
                                                                                                                                        i = R.id.schedule;
                                                                                                                                        CircularRevealLinearLayout llscheduleapast = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                        if (llscheduleapast != null) {
                                                                                                                                            i = R.id.schedule_msg;
                                                                                                                                            ShapeableImageView ivschedulemessage = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                                                            if (ivschedulemessage != null) {
                                                                                                                                                i = R.id.scroll_ani;
                                                                                                                                                CircularRevealLinearLayout scrollAni = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                if (scrollAni != null) {
                                                                                                                                                    i = R.id.secduleMessageCancel;
                                                                                                                                                    ShapeableImageView ivcancelschedulemsg = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                                                                    if (ivcancelschedulemsg != null) {
                                                                                                                                                        i = R.id.secduleMessageLayout;
                                                                                                                                                        CardView cardscheduler = (CardView) ViewFinder.findView(view, i);
                                                                                                                                                        if (cardscheduler != null) {
                                                                                                                                                            i = R.id.secduleMessageTime;
                                                                                                                                                            AGMG_CustomTextView tvscheduletime = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                            if (tvscheduletime != null) {
                                                                                                                                                                i = R.id.send;
                                                                                                                                                                FrameLayout sendSms = (FrameLayout) ViewFinder.findView(view, i);
                                                                                                                                                                if (sendSms != null) {
                                                                                                                                                                    i = R.id.send_back;
                                                                                                                                                                    CircleImageView leftPointer = (CircleImageView) ViewFinder.findView(view, i);
                                                                                                                                                                    if (leftPointer != null) {
                                                                                                                                                                        i = R.id.send_lay;
                                                                                                                                                                        CircularRevealLinearLayout sendLay = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                                        if (sendLay != null) {
                                                                                                                                                                            i = R.id.t_attachment;
                                                                                                                                                                            AGMG_CustomTextView attachmentLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                            if (attachmentLabel != null) {
                                                                                                                                                                                i = R.id.t_calendar;
                                                                                                                                                                                AGMG_CustomTextView calendarLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                if (calendarLabel != null) {
                                                                                                                                                                                    i = R.id.t_camera;
                                                                                                                                                                                    AGMG_CustomTextView tFotoCameraComment = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                    if (tFotoCameraComment != null) {
                                                                                                                                                                                        i = R.id.t_contacts;
                                                                                                                                                                                        AGMG_CustomTextView contactsLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                        if (contactsLabel != null) {
                                                                                                                                                                                            i = R.id.t_gallery;
                                                                                                                                                                                            AGMG_CustomTextView tFotoGalleryComment = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                            if (tFotoGalleryComment != null) {
                                                                                                                                                                                                i = R.id.t_location;
                                                                                                                                                                                                AGMG_CustomTextView locationLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                if (locationLabel != null) {
                                                                                                                                                                                                    i = R.id.t_music;
                                                                                                                                                                                                    AGMG_CustomTextView musicLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                    if (musicLabel != null) {
                                                                                                                                                                                                        i = R.id.t_quick;
                                                                                                                                                                                                        AGMG_CustomTextView quickLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                        if (quickLabel != null) {
                                                                                                                                                                                                            i = R.id.t_schedule;
                                                                                                                                                                                                            AGMG_CustomTextView scheduleLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                            if (scheduleLabel != null) {
                                                                                                                                                                                                                i = R.id.t_videos;
                                                                                                                                                                                                                AGMG_CustomTextView videosLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                                if (videosLabel != null) {
                                                                                                                                                                                                                    i = R.id.temp_view;
                                                                                                                                                                                                                    // Only its presence is checked; it is stored like
                                                                                                                                                                                                                    // the others.
                                                                                                                                                                                                                    View tempView = ViewFinder.findView(view, i);
                                                                                                                                                                                                                    if (tempView != null) {
                                                                                                                                                                                                                        i = R.id.to_lay;
                                                                                                                                                                                                                        CircularRevealLinearLayout toLayout = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                                                                                        if (toLayout != null) {
                                                                                                                                                                                                                            i = R.id.tool_lay;
                                                                                                                                                                                                                            CircularRevealLinearLayout leftIcon = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                                                                                            if (leftIcon != null) {
                                                                                                                                                                                                                                i = R.id.video;
                                                                                                                                                                                                                                ShapeableImageView ivattachvideo = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                                                                                                                                                if (ivattachvideo != null) {
                                                                                                                                                                                                                                    i = R.id.videos;
                                                                                                                                                                                                                                    CircularRevealLinearLayout level4 = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                                                                                                    if (level4 != null) {
                                                                                                                                                                                                                                        i = R.id.view;
                                                                                                                                                                                                                                        View view_top = ViewFinder.findView(view, i);
                                                                                                                                                                                                                                        if (view_top != null) {
                                                                                                                                                                                                                                            // The argument order must match the
                                                                                                                                                                                                                                            // ComposeViewHolder constructor exactly; swapping
                                                                                                                                                                                                                                            // two views of the same type would compile but bind
                                                                                                                                                                                                                                            // the wrong views. The root cast requires
                                                                                                                                                                                                                                            // fragment_newmsg's top-level element to be a
                                                                                                                                                                                                                                            // CircularRevealRelativeLayout, otherwise a
                                                                                                                                                                                                                                            // ClassCastException is thrown here.
                                                                                                                                                                                                                                            binding = new ComposeViewHolder((CircularRevealRelativeLayout) view, lltakephoto, ivaddcontact, ivattachment, llattachfile, llopencalendar, ivtakephoto, tvdiscard, multiAC, ll_contacts, send_forward, level2, mainCabs, scrollView, mRippleView, calendarIcon, bFotoCameraComment, contactsIcon, bFotoGalleryComment, bLoc, bMusic, bQuickRes, scheduleIcon, bVideo, attachmentPanelBinding, mred_view, llsendtext, gallery_lay, tilContent, level3, tabLinear, quickResponseRecyclerView, llscheduleapast, ivschedulemessage, ivcancelschedulemsg, cardscheduler, tvscheduletime, sendSms, leftPointer, sendLay, attachmentLabel, calendarLabel, tFotoCameraComment, contactsLabel, tFotoGalleryComment, locationLabel, musicLabel, quickLabel, scheduleLabel, videosLabel, tempView, leftIcon, ivattachvideo, level4, view_top);
                                                                                                                                                                                                                                            // A new database helper is created for each view
                                                                                                                                                                                                                                            // creation, tied to the hosting activity.
                                                                                                                                                                                                                                            // requireActivity throws if the fragment is not
                                                                                                                                                                                                                                            // attached.
                                                                                                                                                                                                                                            activityHelper = new TextMessageDatabase(requireActivity());
                                                                                                                                                                                                                                            // Set only after the binding exists, so code that
                                                                                                                                                                                                                                            // reaches the fragment through instance finds its
                                                                                                                                                                                                                                            // views in place.
                                                                                                                                                                                                                                            instance = this;
                                                                                                                                                                                                                                            // Runs after binding and activityHelper are
                                                                                                                                                                                                                                            // assigned, so both are available to it.
                                                                                                                                                                                                                                            updateSimIcon();

                                                                                                                                                                                                                                            // Group the profile avatars by how many contacts they show
                                                                                                                                                                                                                                            CircleImageView[] sept = new CircleImageView[7];
                                                                                                                                                                                                                                            CircleImageView[] sext = new CircleImageView[6];
                                                                                                                                                                                                                                            CircleImageView[] quint = new CircleImageView[5];
                                                                                                                                                                                                                                            CircleImageView[] quad = new CircleImageView[4];
                                                                                                                                                                                                                                            CircleImageView[] trio = new CircleImageView[3];
                                                                                                                                                                                                                                            CircleImageView[] pair = new CircleImageView[2];
                                                                                                                                                                                                                                            // Each group array has a length equal to its avatar
                                                                                                                                                                                                                                            // count, so index n - 1 is the last avatar. For
                                                                                                                                                                                                                                            // example, sextAvatars[5] is sextAvatar6 and
                                                                                                                                                                                                                                            // quadAvatars[3] is quadAvatar4.
                                                                                                                                                                                                                                            AttachmentPanel profile = binding.profileItem;
                                                                                                                                                                                                                                            pair[0] = profile.pairAvatar1;
                                                                                                                                                                                                                                            pair[1] = profile.pairAvatar2;
                                                                                                                                                                                                                                            pairAvatars = pair;
                                                                                                                                                                                                                                            trio[0] = profile.trioAvatar1;
                                                                                                                                                                                                                                            trio[1] = profile.trioAvatar2;
                                                                                                                                                                                                                                            trio[2] = profile.trioAvatar3;
                                                                                                                                                                                                                                            trioAvatars = trio;
                                                                                                                                                                                                                                            quad[0] = profile.quadAvatar1;
                                                                                                                                                                                                                                            quad[1] = profile.quadAvatar2;
                                                                                                                                                                                                                                            quad[2] = profile.quadAvatar3;
                                                                                                                                                                                                                                            quad[3] = profile.quadAvatar4;
                                                                                                                                                                                                                                            quadAvatars = quad;
                                                                                                                                                                                                                                            quint[0] = profile.quintAvatar1;
                                                                                                                                                                                                                                            quint[1] = profile.quintAvatar2;
                                                                                                                                                                                                                                            quint[2] = profile.quintAvatar3;
                                                                                                                                                                                                                                            quint[3] = profile.quintAvatar4;
                                                                                                                                                                                                                                            quint[4] = profile.quintAvatar5;
                                                                                                                                                                                                                                            quintAvatars = quint;
                                                                                                                                                                                                                                            sext[0] = profile.sextAvatar1;
                                                                                                                                                                                                                                            sext[1] = profile.sextAvatar2;
                                                                                                                                                                                                                                            sext[2] = profile.sextAvatar3;
                                                                                                                                                                                                                                            sext[3] = profile.sextAvatar4;
                                                                                                                                                                                                                                            sext[4] = profile.sextAvatar5;
                                                                                                                                                                                                                                            sext[5] = profile.sextAvatar6;
                                                                                                                                                                                                                                            sextAvatars = sext;
                                                                                                                                                                                                                                            sept[0] = profile.septAvatar1;
                                                                                                                                                                                                                                            sept[1] = profile.septAvatar2;
                                                                                                                                                                                                                                            sept[2] = profile.septAvatar3;
                                                                                                                                                                                                                                            sept[3] = profile.septAvatar4;
                                                                                                                                                                                                                                            sept[4] = profile.septAvatar5;
                                                                                                                                                                                                                                            sept[5] = profile.septAvatar6;
                                                                                                                                                                                                                                            sept[6] = profile.septAvatar7;
                                                                                                                                                                                                                                            septAvatars = sept;

                                                                                                                                                                                                                                            // Letter-tile paint and default contact bitmap; the results are not kept
                                                                                                                                                                                                                                            Context context = requireActivity();
                                                                                                                                                                                                                                            Paint paint = new TextPaint();
                                                                                                                                                                                                                                            new Rect();
                                                                                                                                                                                                                                            new Canvas();
                                                                                                                                                                                                                                            Resources resources = context.getResources();
                                                                                                                                                                                                                                            paint.setTypeface(Typeface.create("sans-serif-light", 0));
                                                                                                                                                                                                                                            paint.setColor(-1);
                                                                                                                                                                                                                                            paint.setTextAlign(Paint.Align.CENTER);
                                                                                                                                                                                                                                            paint.setAntiAlias(true);
                                                                                                                                                                                                                                            resources.obtainTypedArray(R.array.letter_tile_colors);
                                                                                                                                                                                                                                            resources.getDimensionPixelSize(R.dimen.tile_letter_font_size);
                                                                                                                                                                                                                                            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_person_white_24dp);
                                                                                                                                                                                                                                            BitmapDrawable bitmapDrawable;
                                                                                                                                                                                                                                            if (drawable instanceof BitmapDrawable && (bitmapDrawable = (BitmapDrawable) drawable).getBitmap() != null) {
                                                                                                                                                                                                                                                bitmapDrawable.getBitmap();
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                Bitmap bitmap;
                                                                                                                                                                                                                                                if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                                                                                                                                                                                                                                                    // Default size
                                                                                                                                                                                                                                                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                                                                                                                                                                                                                                            drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                Canvas canvas = new Canvas(bitmap);
                                                                                                                                                                                                                                                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                                                                                                                                                                                                                                drawable.draw(canvas);
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            resources.getDimensionPixelSize(R.dimen.letter_tile_size);
                                                                                                                                                                                                                                            resources.getDimensionPixelSize(R.dimen.letter_tile_size);

                                                                                                                                                                                                                                            // Two chip listeners are registered, the first here
                                                                                                                                                                                                                                            // and the second below. Both stay in chipsListeners,
                                                                                                                                                                                                                                            // while chipsListener ends up holding only the
                                                                                                                                                                                                                                            // second.
                                                                                                                                                                                                                                            AGMG_ChipsInput chipsInput = binding.chipsInput;
                                                                                                                                                                                                                                            ChipEntry firstChipEntry = new ChipEntry(this, 0);
                                                                                                                                                                                                                                            chipsInput.chipsListeners.add(firstChipEntry);
                                                                                                                                                                                                                                            chipsInput.chipsListener = firstChipEntry;

                                                                                                                                                                                                                                            // Key events on the recipient field's inner edit
                                                                                                                                                                                                                                            // text go to this fragment through
                                                                                                                                                                                                                                            // ComposeKeyListener.
                                                                                                                                                                                                                                            binding.chipsInput.getEditText().setOnKeyListener(new ComposeKeyListener(this, 1));

                                                                                                                                                                                                                                            // Runs on a new thread, so it may finish before or
                                                                                                                                                                                                                                            // after everything below. Nothing here waits for it,
                                                                                                                                                                                                                                            // and it must not be assumed complete when the view
                                                                                                                                                                                                                                            // is returned.
                                                                                                                                                                                                                                            new Thread(new ActionRunnable(this, 4)).start();

                                                                                                                                                                                                                                            AGMG_ChipsInput chipsInput2 = binding.chipsInput;
                                                                                                                                                                                                                                            // Registered after the thread has started. This
                                                                                                                                                                                                                                            // replaces chipsListener with the second entry, but
                                                                                                                                                                                                                                            // the first entry stays in the list.
                                                                                                                                                                                                                                            ChipEntry secondChipEntry = new ChipEntry(this, 1);
                                                                                                                                                                                                                                            chipsInput2.chipsListeners.add(secondChipEntry);
                                                                                                                                                                                                                                            chipsInput2.chipsListener = secondChipEntry;

                                                                                                                                                                                                                                            // Preset applied only on this creation pass.
                                                                                                                                                                                                                                            // Changing lastSelectedIndex later has no effect
                                                                                                                                                                                                                                            // until the view is created again.
                                                                                                                                                                                                                                            if (lastSelectedIndex == 1) {
                                                                                                                                                                                                                                                // The chip's first argument is the current registry
                                                                                                                                                                                                                                                // size as text. For example, a registry holding 3
                                                                                                                                                                                                                                                // entries gives "3", so a chip added at a different
                                                                                                                                                                                                                                                // time gets a different value.
                                                                                                                                                                                                                                                AGMG_UserContactChipModel model = new AGMG_UserContactChipModel(String.valueOf(ContactRegistry.kContactChipModel.size()), null, contactName, contactName2);
                                                                                                                                                                                                                                                binding.chipsInput.addChip(model);
                                                                                                                                                                                                                                                // With a recipient already filled in, the forward
                                                                                                                                                                                                                                                // button is hidden.
                                                                                                                                                                                                                                                binding.forwardButton.setVisibility(View.GONE);
                                                                                                                                                                                                                                            } else if (lastSelectedIndex == 2) {
                                                                                                                                                                                                                                                // Index 2 puts contactName into the message body
                                                                                                                                                                                                                                                // rather than the recipient field.
                                                                                                                                                                                                                                                binding.messageEditText.setText(contactName);
                                                                                                                                                                                                                                                binding.forwardButton.setVisibility(View.GONE);
                                                                                                                                                                                                                                            } else if (lastSelectedIndex == 3) {
                                                                                                                                                                                                                                                // Forward mode hides the text send row and shows the
                                                                                                                                                                                                                                                // forward button instead.
                                                                                                                                                                                                                                                binding.textSendLayout.setVisibility(View.GONE);
                                                                                                                                                                                                                                                binding.forwardButton.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                            // Focus changes on the message field are reported to
                                                                                                                                                                                                                                            // this fragment through ChipInputFocusListener.
                                                                                                                                                                                                                                            binding.messageEditText.setOnFocusChangeListener(new ChipInputFocusListener(this, 0));

                                                                                                                                                                                                                                            // The no-argument Handler binds to the looper of the
                                                                                                                                                                                                                                            // current thread. Because onCreateView runs on the
                                                                                                                                                                                                                                            // main thread, work posted through this handler runs
                                                                                                                                                                                                                                            // on the main thread.
                                                                                                                                                                                                                                            Handler handler = new Handler();

                                                                                                                                                                                                                                            // The scroll listener receives the main-thread
                                                                                                                                                                                                                                            // handler, so anything it schedules in response to
                                                                                                                                                                                                                                            // scrolling lands on the main thread.
                                                                                                                                                                                                                                            binding.scrollView.setScrollViewListener(new Network2(2, this, handler));

                                                                                                                                                                                                                                            // All of these views share this fragment's onClick,
                                                                                                                                                                                                                                            // which has to tell them apart by the view that was
                                                                                                                                                                                                                                            // clicked. A new clickable view needs both a line
                                                                                                                                                                                                                                            // here and handling there.
                                                                                                                                                                                                                                            binding.cancelText.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.sendButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.cameraButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.videoButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.scheduleLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.scheduleCancelButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.attachmentButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.scheduleMessageButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.addContactButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.cameraLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.galleryLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.videosLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.attachmentFileLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.locationLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.musicLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.forwardButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.contactsLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.calendarLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.quickResponseLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            // The SIM icon is clickable too; its image is set
                                                                                                                                                                                                                                            // earlier by updateSimIcon.
                                                                                                                                                                                                                                            binding.selectedSimIcon.setOnClickListener(this);

                                                                                                                                                                                                                                            // Keyboard input events from the message field reach
                                                                                                                                                                                                                                            // this fragment through SelectionListener.
                                                                                                                                                                                                                                            binding.messageEditText.setKeyBoardInputCallbackListener(new SelectionListener(this, 4));
                                                                                                                                                                                                                                            // Reached only when every required view was found;
                                                                                                                                                                                                                                            // any other path ends in the throw below.
                                                                                                                                                                                                                                            return binding.rootLayout;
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
        // Reached only when a lookup returned null, with i still holding that view's ID.
        // getResourceName gives the full "package:type/name" form, so the message names the exact
        // view missing from the layout.
        String resourceName = view.getResources().getResourceName(i);
        // A layout without any of the required views fails here when the view is created, rather
        // than later when that view is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
