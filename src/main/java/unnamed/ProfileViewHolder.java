package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder: a list row holder; ClickHandler2 reads only its adapter position. */
public class ProfileViewHolder extends RecyclerView.ViewHolder {
    public ProfileViewHolder(View itemView) {
        super(itemView);
    }
}
