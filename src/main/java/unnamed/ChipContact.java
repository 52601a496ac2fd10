package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** A recipient chip: id, avatar, label (name) and info (number). */
public interface ChipContact {
    Object getId();

    Uri getAvatarUri();

    Drawable getAvatarDrawable();

    String getLabel();

    String getInfo();
}
