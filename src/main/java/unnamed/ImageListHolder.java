package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** An image row of MultiTypeAdapter (kind 0); ClickHandler2 kind 7 reads its adapter position. */
public class ImageListHolder extends RecyclerView.ViewHolder {
    public ImageListHolder(View itemView) {
        super(itemView);
    }
}
