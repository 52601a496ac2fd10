package unnamed;

import android.view.View;

/** Placeholder (TaggedHolder.kt is a pending switchboard): a row's views; ClickHandler2 kind 13 sets the song row's play button (fourth). */
public class TaggedHolder {
    public View fourth;
}
