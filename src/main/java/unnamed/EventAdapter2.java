package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Placeholder (helper H owns this class): the members ClickHandler.kt kind 1 touches. */
public abstract class EventAdapter2 extends RecyclerView.Adapter {
    public SelectionListener handler;
    public int itemLimit;
    public ArrayList events;
    public int selectedPosition = -1;
}
