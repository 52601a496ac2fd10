package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder: a list row holder; ClickHandler2 reads only its adapter position. */
public class ScheduleViewHolder extends RecyclerView.ViewHolder {
    public ScheduleViewHolder(View itemView) {
        super(itemView);
    }
}
