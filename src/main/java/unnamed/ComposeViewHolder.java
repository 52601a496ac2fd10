/*
 * Holds final references to the views of a compose screen: message list, recipient chips input,
 * text input, send and schedule controls, and a panel of attachment options. Every view is handed
 * in once through the constructor and never reassigned. Nothing is looked up, created or checked
 * here, so a null argument is simply stored. Some views are stored twice, under a primary field
 * and a second field name, and both names refer to the same object.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditText;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_ScrollViewWithListener;
import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComposeViewHolder
{
    public final CircularRevealRelativeLayout rootLayout;
    /**
     * Each attachment option (attachment, calendar, camera, contacts, gallery, location, music,
     * quick response, schedule, videos) has its own layout, icon and label field; these are
     * declared in separate runs rather than side by side, so changing one option means touching
     * three places here and three constructor arguments.
     */
    public final CircularRevealLinearLayout cameraLayout;
    public final ShapeableImageView addContactButton;
    /**
     * Same object as attachment; both come from the attachmentButton argument.
     */
    public final ShapeableImageView attachmentButton;
    public final CircularRevealLinearLayout attachmentFileLayout;
    public final CircularRevealLinearLayout calendarLayout;
    /**
     * cameraButton is a separate field from cameraIcon and cameraLayout and is passed as its own
     * argument.
     */
    public final ShapeableImageView cameraButton;
    public final AGMG_CustomTextView cancelText;
    /**
     * Same object as filterInput.
     */
    public final AGMG_ChipsInput chipsInput;
    public final CircularRevealLinearLayout contactsLayout;
    /**
     * Declared as a plain ImageView, unlike the ShapeableImageView buttons, so only ImageView
     * methods are available on it.
     */
    public final ImageView forwardButton;
    public final CircularRevealLinearLayout galleryLayout;
    /**
     * selectedHeader is a FrameLayout, as is sendButton, so the send control is held as a
     * container rather than an image view.
     */
    public final FrameLayout selectedHeader;
    public final AGMG_ScrollViewWithListener scrollView;
    /**
     * Icons for the options, in the same order as the labels further down.
     */
    public final ShapeableImageView attachmentIcon;
    public final ShapeableImageView calendarIcon;
    public final ShapeableImageView cameraIcon;
    public final ShapeableImageView contactsIcon;
    public final ShapeableImageView galleryIcon;
    public final ShapeableImageView locationIcon;
    public final ShapeableImageView musicIcon;
    public final ShapeableImageView quickIcon;
    public final ShapeableImageView scheduleIcon;
    public final ShapeableImageView videosIcon;
    /**
     * Typed as AttachmentPanel and stored again as attachmentPanel.
     */
    public final AttachmentPanel profileItem;
    /**
     * Stored again as both badgeOverlay and simIndicator, so all three fields name one view.
     */
    public final ShapeableImageView selectedSimIcon;
    public final CircularRevealLinearLayout textSendLayout;
    public final CircularRevealLinearLayout locationLayout;
    /**
     * Same object as messageInput.
     */
    public final AGMG_CustomEditText messageEditText;
    public final CircularRevealLinearLayout musicLayout;
    public final CircularRevealLinearLayout quickResponseLayout;
    public final RecyclerView messageList;
    public final CircularRevealLinearLayout scheduleLayout;
    public final ShapeableImageView scheduleMessageButton;
    public final ShapeableImageView scheduleCancelButton;
    public final CardView cardContainer;
    public final AGMG_CustomTextView scheduleTimeText;
    public final FrameLayout sendButton;
    /**
     * This is a CircleImageView from the hdodenhof library. The frame around it is held separately
     * in sendButton.
     */
    public final CircleImageView sendBackImage;
    /**
     * Same object as inputContainer.
     */
    public final CircularRevealLinearLayout inputPanel;
    /**
     * Labels for the options, matching the icon order above.
     */
    public final AGMG_CustomTextView attachmentLabel;
    public final AGMG_CustomTextView calendarLabel;
    public final AGMG_CustomTextView cameraLabel;
    public final AGMG_CustomTextView contactsLabel;
    public final AGMG_CustomTextView galleryLabel;
    public final AGMG_CustomTextView locationLabel;
    public final AGMG_CustomTextView musicLabel;
    public final AGMG_CustomTextView quickLabel;
    public final AGMG_CustomTextView scheduleLabel;
    public final AGMG_CustomTextView videosLabel;
    /**
     * Typed as plain View, like dividerView, so only View methods are available without
     * a cast.
     */
    public final View selectedDivider;
    public final CircularRevealLinearLayout tailPanel;
    public final ShapeableImageView videoButton;
    public final CircularRevealLinearLayout videosLayout;
    public final View dividerView;
    // Other names the compose code reads the same views under.
    public final ShapeableImageView attachment;
    public final AttachmentPanel attachmentPanel;
    /**
     * Declared in one statement and filled by one chained assignment in the constructor.
     */
    public final ShapeableImageView badgeOverlay, simIndicator;
    public final AGMG_CustomEditText messageInput;
    public final AGMG_ChipsInput filterInput;
    public final CircularRevealLinearLayout inputContainer;


    /**
     * Arguments are positional and many share a type, such as the ShapeableImageView icons and the
     * AGMG_CustomTextView labels, so swapping two of the same type still compiles and silently
     * wires the wrong view; callers must pass them in exactly this order.
     */
    public ComposeViewHolder(final CircularRevealRelativeLayout rootLayout, final CircularRevealLinearLayout cameraLayout, final ShapeableImageView addContactButton, final ShapeableImageView attachmentButton, final CircularRevealLinearLayout attachmentFileLayout, final CircularRevealLinearLayout calendarLayout, final ShapeableImageView cameraButton, final AGMG_CustomTextView cancelText, final AGMG_ChipsInput chipsInput, final CircularRevealLinearLayout contactsLayout, final ImageView forwardButton, final CircularRevealLinearLayout galleryLayout, final FrameLayout selectedHeader, final AGMG_ScrollViewWithListener scrollView, final ShapeableImageView attachmentIcon, final ShapeableImageView calendarIcon, final ShapeableImageView cameraIcon, final ShapeableImageView contactsIcon, final ShapeableImageView galleryIcon, final ShapeableImageView locationIcon, final ShapeableImageView musicIcon, final ShapeableImageView quickIcon, final ShapeableImageView scheduleIcon, final ShapeableImageView videosIcon, final AttachmentPanel profileItem, final ShapeableImageView selectedSimIcon, final CircularRevealLinearLayout textSendLayout, final CircularRevealLinearLayout locationLayout, final AGMG_CustomEditText messageEditText, final CircularRevealLinearLayout musicLayout, final CircularRevealLinearLayout quickResponseLayout, final RecyclerView messageList, final CircularRevealLinearLayout scheduleLayout, final ShapeableImageView scheduleMessageButton, final ShapeableImageView scheduleCancelButton, final CardView cardContainer, final AGMG_CustomTextView scheduleTimeText, final FrameLayout sendButton, final CircleImageView sendBackImage, final CircularRevealLinearLayout inputPanel, final AGMG_CustomTextView attachmentLabel, final AGMG_CustomTextView calendarLabel, final AGMG_CustomTextView cameraLabel, final AGMG_CustomTextView contactsLabel, final AGMG_CustomTextView galleryLabel, final AGMG_CustomTextView locationLabel, final AGMG_CustomTextView musicLabel, final AGMG_CustomTextView quickLabel, final AGMG_CustomTextView scheduleLabel, final AGMG_CustomTextView videosLabel, final View selectedDivider, final CircularRevealLinearLayout tailPanel, final ShapeableImageView videoButton, final CircularRevealLinearLayout videosLayout, final View dividerView) {
        // All fields are final, so each must be assigned exactly once in this constructor, or the
        // class does not compile.
        this.rootLayout = rootLayout;
        this.cameraLayout = cameraLayout;
        this.addContactButton = addContactButton;
        this.attachmentButton = attachmentButton;
        this.attachmentFileLayout = attachmentFileLayout;
        this.calendarLayout = calendarLayout;
        this.cameraButton = cameraButton;
        this.cancelText = cancelText;
        this.chipsInput = chipsInput;
        this.contactsLayout = contactsLayout;
        this.forwardButton = forwardButton;
        this.galleryLayout = galleryLayout;
        this.selectedHeader = selectedHeader;
        this.scrollView = scrollView;
        this.attachmentIcon = attachmentIcon;
        this.calendarIcon = calendarIcon;
        this.cameraIcon = cameraIcon;
        this.contactsIcon = contactsIcon;
        this.galleryIcon = galleryIcon;
        this.locationIcon = locationIcon;
        this.musicIcon = musicIcon;
        this.quickIcon = quickIcon;
        this.scheduleIcon = scheduleIcon;
        this.videosIcon = videosIcon;
        this.profileItem = profileItem;
        this.selectedSimIcon = selectedSimIcon;
        this.textSendLayout = textSendLayout;
        this.locationLayout = locationLayout;
        this.messageEditText = messageEditText;
        this.musicLayout = musicLayout;
        this.quickResponseLayout = quickResponseLayout;
        this.messageList = messageList;
        this.scheduleLayout = scheduleLayout;
        this.scheduleMessageButton = scheduleMessageButton;
        this.scheduleCancelButton = scheduleCancelButton;
        this.cardContainer = cardContainer;
        this.scheduleTimeText = scheduleTimeText;
        this.sendButton = sendButton;
        this.sendBackImage = sendBackImage;
        this.inputPanel = inputPanel;
        this.attachmentLabel = attachmentLabel;
        this.calendarLabel = calendarLabel;
        this.cameraLabel = cameraLabel;
        this.contactsLabel = contactsLabel;
        this.galleryLabel = galleryLabel;
        this.locationLabel = locationLabel;
        this.musicLabel = musicLabel;
        this.quickLabel = quickLabel;
        this.scheduleLabel = scheduleLabel;
        this.videosLabel = videosLabel;
        this.selectedDivider = selectedDivider;
        this.tailPanel = tailPanel;
        this.videoButton = videoButton;
        this.videosLayout = videosLayout;
        this.dividerView = dividerView;
        // Aliases are set from the constructor parameters rather than from the fields above; each
        // matches its primary field only because both read the same parameter, so re-sourcing one
        // assignment means updating its alias too.
        this.attachment = attachmentButton;
        this.attachmentPanel = profileItem;
        // Chained assignment: simIndicator takes selectedSimIcon and badgeOverlay takes that same
        // value, so one view ends up in three fields.
        this.badgeOverlay = this.simIndicator = selectedSimIcon;
        this.messageInput = messageEditText;
        this.filterInput = chipsInput;
        // inputPanel is the last view given a second name; any new alias field needs its own
        // assignment in this block.
        this.inputContainer = inputPanel;
    }
}
