package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Placeholder (inbox, helper B; first-commit MessagesAdapter.java is pending): the inbox list adapter. */
public abstract class MessagesAdapter extends RecyclerView.Adapter {
    public abstract void setData(ArrayList list, ArrayList pinList);
}
