/*
 * A row-view record: four Object slots and one View slot, filled in order from the constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Placeholder (TaggedHolder.kt is a pending switchboard): a row's views; ClickHandler2 kind 13 sets the
 * song row's play button (fourth); MultiTypeAdapter kind 3 builds it with the row-views constructor.
 */
public class TaggedHolder {
    /**
     * The no-argument constructor leaves type at 0 and every slot null.
     */
    public int type;
    public Object first, second, third, fifth;
    public View fourth;

    public TaggedHolder() {
    }

    /**
     * group is not stored; header through secondaryImageView go into first through fifth in order,
     * and i becomes type.
     */
    public TaggedHolder(ViewGroup group, View header, View contentView, View controllerView, View imageView, View secondaryImageView, int i) {
        this.type = i;
        this.first = header;
        this.second = contentView;
        this.third = controllerView;
        this.fourth = imageView;
        this.fifth = secondaryImageView;
    }
}
