package unnamed;

import android.view.View;

/** Placeholder: a song row's views; ClickHandler2 kind 13 sets the play icon. */
public class MusicItemViewHolder {
    public View playIcon;
}
