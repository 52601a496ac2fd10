package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Placeholder (helper H owns the contact picker): the picker's list adapter as ClickHandler2 kind 0 and TextWatcherAdapter kind 1 read it. */
public abstract class ContactAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public PickerHost listener;
}
