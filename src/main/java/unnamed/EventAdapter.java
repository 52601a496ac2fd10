package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder (helper H owns this class): the members ClickHandler.kt kind 1 touches. */
public abstract class EventAdapter extends RecyclerView.Adapter {
    public int offset;
    public SelectionListener listener;
}
