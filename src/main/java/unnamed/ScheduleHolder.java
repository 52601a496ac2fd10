package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A schedule row of MultiTypeAdapter; ClickHandler2 kind 20 reads its adapter position. */
public class ScheduleHolder extends RecyclerView.ViewHolder {
    public ScheduleHolder(View itemView) {
        super(itemView);
    }
}
