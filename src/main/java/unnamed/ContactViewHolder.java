package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder: a list row holder; ClickHandler2 reads only its adapter position. */
public class ContactViewHolder extends RecyclerView.ViewHolder {
    public ContactViewHolder(View itemView) {
        super(itemView);
    }
}
