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

/**
 * Holds direct references to the views of one compose layout. Every field is final and set only by
 * the constructor, so a field never changes which view it points at. There is no lookup or null
 * check, and a null argument is stored as null.
 */
public final class ComposeViewHolder
{
    /**
     * Typed as CircularRevealRelativeLayout rather than View, so callers can use its methods
     * without a cast.
     */
    public final CircularRevealRelativeLayout rootView;
    public final CircularRevealLinearLayout inputRow;
    /**
     * sendButton, typeSendButton and sendInputButton are three separate references, not aliases of
     * one another.
     */
    public final ShapeableImageView sendButton;
    public final ShapeableImageView micButton;
    public final CircularRevealLinearLayout chipsContainer;
    public final CircularRevealLinearLayout photoGroup;
    public final ShapeableImageView attachButton;
    public final AGMG_CustomTextView editIndicatorText;
    public final AGMG_ChipsInput chipsInput;
    public final CircularRevealLinearLayout stickerGroup;
    /**
     * This is a plain ImageView, unlike the ShapeableImageView buttons around it, so
     * ShapeableImageView shape settings are not available here.
     */
    public final ImageView previewImage;
    public final CircularRevealLinearLayout replyPreviewBar;
    public final FrameLayout contentFrame;
    public final AGMG_ScrollViewWithListener composeScrollView;
    public final ShapeableImageView emojiButton;
    public final ShapeableImageView replyCloseButton;
    public final ShapeableImageView typeVoiceButton;
    public final ShapeableImageView typeStickerButton;
    public final ShapeableImageView typeSendButton;
    public final ShapeableImageView cameraButton;
    public final ShapeableImageView galleryButton;
    public final ShapeableImageView attachmentImage;
    public final ShapeableImageView photoPreviewImage;
    public final ShapeableImageView photoPreviewCloseButton;
    /**
     * This is the only field typed as AttachmentPanel, so code using it depends on that class
     * rather than on a library view type.
     */
    public final AttachmentPanel attachmentOptionsPanel;
    public final ShapeableImageView pendingStickerImage;
    public final CircularRevealLinearLayout sendingIndicator;
    public final CircularRevealLinearLayout sendButtonContainer;
    public final AGMG_CustomEditText messageEditText;
    public final CircularRevealLinearLayout rightContainer;
    public final CircularRevealLinearLayout leftContainer;
    /**
     * This holder sets no adapter or layout manager on the list.
     */
    public final RecyclerView messageList;
    public final CircularRevealLinearLayout pendingStickerRow;
    public final ShapeableImageView pendingStickerCancelButton;
    public final ShapeableImageView stickerButton;
    public final CardView previewCard;
    public final AGMG_CustomTextView replyPreviewText;
    public final FrameLayout avatarFrame;
    /**
     * This is a CircleImageView from the hdodenhof library. The frame around it is held separately
     * in avatarFrame.
     */
    public final CircleImageView avatarImage;
    public final CircularRevealLinearLayout attachmentToggleGroup;
    public final AGMG_CustomTextView titleText;
    public final AGMG_CustomTextView subtitleText;
    public final AGMG_CustomTextView counterText;
    public final AGMG_CustomTextView statusText;
    public final AGMG_CustomTextView cameraLabel;
    public final AGMG_CustomTextView galleryLabel;
    public final AGMG_CustomTextView stickerLabel;
    public final AGMG_CustomTextView voiceLabel;
    public final AGMG_CustomTextView contactLabel;
    public final AGMG_CustomTextView fileLabel;
    /**
     * Typed as plain View, like attachmentToggleSpacer, so only View methods are available without
     * a cast.
     */
    public final View composeDivider;
    public final CircularRevealLinearLayout photoPreviewRowContainer;
    public final ShapeableImageView sendInputButton;
    public final CircularRevealLinearLayout stickerPreviewRowContainer;
    public final View attachmentToggleSpacer;


    /**
     * Takes all 55 views positionally, in field declaration order. Many parameters share a type
     * (ShapeableImageView, CircularRevealLinearLayout, AGMG_CustomTextView), so swapping two of
     * them still compiles but binds fields to the wrong views. Keep the parameter list and the
     * assignments in step when adding or removing a view.
     */
    public ComposeViewHolder(final CircularRevealRelativeLayout rootView, final CircularRevealLinearLayout inputRow, final ShapeableImageView sendButton, final ShapeableImageView micButton, final CircularRevealLinearLayout chipsContainer, final CircularRevealLinearLayout photoGroup, final ShapeableImageView attachButton, final AGMG_CustomTextView editIndicatorText, final AGMG_ChipsInput chipsInput, final CircularRevealLinearLayout stickerGroup, final ImageView previewImage, final CircularRevealLinearLayout replyPreviewBar, final FrameLayout contentFrame, final AGMG_ScrollViewWithListener composeScrollView, final ShapeableImageView emojiButton, final ShapeableImageView replyCloseButton, final ShapeableImageView typeVoiceButton, final ShapeableImageView typeStickerButton, final ShapeableImageView typeSendButton, final ShapeableImageView cameraButton, final ShapeableImageView galleryButton, final ShapeableImageView attachmentImage, final ShapeableImageView photoPreviewImage, final ShapeableImageView photoPreviewCloseButton, final AttachmentPanel attachmentOptionsPanel, final ShapeableImageView pendingStickerImage, final CircularRevealLinearLayout sendingIndicator, final CircularRevealLinearLayout sendButtonContainer, final AGMG_CustomEditText messageEditText, final CircularRevealLinearLayout rightContainer, final CircularRevealLinearLayout leftContainer, final RecyclerView messageList, final CircularRevealLinearLayout pendingStickerRow, final ShapeableImageView pendingStickerCancelButton, final ShapeableImageView stickerButton, final CardView previewCard, final AGMG_CustomTextView replyPreviewText, final FrameLayout avatarFrame, final CircleImageView avatarImage, final CircularRevealLinearLayout attachmentToggleGroup, final AGMG_CustomTextView titleText, final AGMG_CustomTextView subtitleText, final AGMG_CustomTextView counterText, final AGMG_CustomTextView statusText, final AGMG_CustomTextView cameraLabel, final AGMG_CustomTextView galleryLabel, final AGMG_CustomTextView stickerLabel, final AGMG_CustomTextView voiceLabel, final AGMG_CustomTextView contactLabel, final AGMG_CustomTextView fileLabel, final View composeDivider, final CircularRevealLinearLayout photoPreviewRowContainer, final ShapeableImageView sendInputButton, final CircularRevealLinearLayout stickerPreviewRowContainer, final View attachmentToggleSpacer) {
        // Each argument is stored as given in the field of the same name.
        this.rootView = rootView;
        this.inputRow = inputRow;
        this.sendButton = sendButton;
        this.micButton = micButton;
        this.chipsContainer = chipsContainer;
        this.photoGroup = photoGroup;
        this.attachButton = attachButton;
        this.editIndicatorText = editIndicatorText;
        this.chipsInput = chipsInput;
        this.stickerGroup = stickerGroup;
        this.previewImage = previewImage;
        this.replyPreviewBar = replyPreviewBar;
        this.contentFrame = contentFrame;
        this.composeScrollView = composeScrollView;
        this.emojiButton = emojiButton;
        this.replyCloseButton = replyCloseButton;
        this.typeVoiceButton = typeVoiceButton;
        this.typeStickerButton = typeStickerButton;
        this.typeSendButton = typeSendButton;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.attachmentImage = attachmentImage;
        this.photoPreviewImage = photoPreviewImage;
        this.photoPreviewCloseButton = photoPreviewCloseButton;
        this.attachmentOptionsPanel = attachmentOptionsPanel;
        this.pendingStickerImage = pendingStickerImage;
        this.sendingIndicator = sendingIndicator;
        this.sendButtonContainer = sendButtonContainer;
        this.messageEditText = messageEditText;
        this.rightContainer = rightContainer;
        this.leftContainer = leftContainer;
        this.messageList = messageList;
        this.pendingStickerRow = pendingStickerRow;
        this.pendingStickerCancelButton = pendingStickerCancelButton;
        this.stickerButton = stickerButton;
        this.previewCard = previewCard;
        this.replyPreviewText = replyPreviewText;
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
        this.attachmentToggleGroup = attachmentToggleGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.statusText = statusText;
        this.cameraLabel = cameraLabel;
        this.galleryLabel = galleryLabel;
        this.stickerLabel = stickerLabel;
        this.voiceLabel = voiceLabel;
        this.contactLabel = contactLabel;
        this.fileLabel = fileLabel;
        this.composeDivider = composeDivider;
        this.photoPreviewRowContainer = photoPreviewRowContainer;
        this.sendInputButton = sendInputButton;
        this.stickerPreviewRowContainer = stickerPreviewRowContainer;
        this.attachmentToggleSpacer = attachmentToggleSpacer;
    }
}
