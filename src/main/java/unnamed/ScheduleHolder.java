/*
 * Holds one schedule row view; views stays null until assigned after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of item_schedule (MultiTypeAdapter's default kind). */
public final class ScheduleHolder extends RecyclerView.ViewHolder {
    public ScheduleViews views;

    public ScheduleHolder(View view) {
        super(view);
    }
}
