package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Placeholder (pickers, helper H): the contact picker's list adapter. */
public abstract class ContactAdapter extends RecyclerView.Adapter {
    public ArrayList items;
}
