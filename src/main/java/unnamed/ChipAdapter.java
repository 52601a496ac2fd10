package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder (compose, helper D): the chip list whose scroller TextWatcherAdapter kind 0 rewinds. */
public class ChipAdapter {
    public RecyclerView scroller;
}
