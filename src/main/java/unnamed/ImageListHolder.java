/*
 * A row holder whose binding starts null and is set after construction by the code that binds the
 * row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of item_image_list (MultiTypeAdapter kind 0). */
public final class ImageListHolder extends RecyclerView.ViewHolder {
    public FragmentBinding binding;

    public ImageListHolder(View view) {
        super(view);
    }
}
