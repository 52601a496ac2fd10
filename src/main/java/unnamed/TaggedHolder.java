package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Placeholder (first-commit TaggedHolder.kt is pending): its row-views constructor, slots first..fifth. */
public class TaggedHolder {
    public final int type;
    public Object first, second, third, fourth, fifth;

    public TaggedHolder(ViewGroup group, View header, View contentView, View controllerView, View imageView, View secondaryImageView, int i) {
        this.type = i;
        this.first = header;
        this.second = contentView;
        this.third = controllerView;
        this.fourth = imageView;
        this.fifth = secondaryImageView;
    }
}
