/*
 * Builds a horizontal chip row in code: avatar, label and delete icon are added in that order, so
 * they sit left to right. The public fields are set by the caller, and update() must run
 * afterwards to show them. The two listener setters fit a click on the chip to its label view and
 * a click on the delete icon to deleteButton.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** One recipient chip: the contact's avatar (when it has one), its label and a delete icon. */
public class ChipView extends LinearLayout {
    public ChipContact contact;
    public String label;
    public Uri avatarUri;
    public Drawable avatarDrawable;
    public final ImageView avatarView;
    public final TextView labelView;
    public final ImageView deleteButton;

    public ChipView(Context context) {
        super(context);
        // Vertical padding is half the horizontal padding in integer pixels; if dpToPx(6) returns
        // 18, the chip gets 18 px left and right and 9 px top and bottom.
        int pad = DimensionUtils.dpToPx(6);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(pad, pad / 2, pad, pad / 2);
        setBackgroundResource(R.drawable.bg_round_corner_color_grey);
        avatarView = new CircleImageView(context);
        addView(avatarView, new LayoutParams(DimensionUtils.dpToPx(24), DimensionUtils.dpToPx(24)));
        labelView = new TextView(context);
        labelView.setPadding(pad, 0, pad, 0);
        labelView.setSingleLine(true);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        deleteButton = new ImageView(context);
        deleteButton.setImageResource(R.drawable.iv_close_inbox);
        addView(deleteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(18)));
    }

    /** Shows the label, or the number when the contact has no label, and the avatar when there is one. */
    public void update() {
        // When label is null, contact must be set, or getInfo() is called on null.
        labelView.setText(label != null ? label : contact.getInfo());
        // The URI takes precedence over the drawable; when both are null the old image is not
        // cleared, but the next line hides the view.
        if (avatarUri != null) {
            avatarView.setImageURI(avatarUri);
        } else if (avatarDrawable != null) {
            avatarView.setImageDrawable(avatarDrawable);
        }
        // The avatar takes space only when there is a URI or a drawable to show; otherwise GONE
        // lets the label start at the chip's padding.
        avatarView.setVisibility(avatarUri != null || avatarDrawable != null ? View.VISIBLE : View.GONE);
    }

    public void setOnDeleteClicked(OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }

    public void setOnChipClicked(OnClickListener listener) {
        labelView.setOnClickListener(listener);
    }
}
