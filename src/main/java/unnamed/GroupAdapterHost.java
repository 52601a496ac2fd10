package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Placeholder (helpers A and G write this class): the members ClickHandler.kt kinds 3, 4 and 5 touch. */
public abstract class GroupAdapterHost extends RecyclerView.Adapter {
    public ArrayList items;
    public Object callback;
    public Object itemListener;
}
