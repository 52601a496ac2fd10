package unnamed;

import android.widget.Filterable;

import java.util.ArrayList;

/** Placeholder (compose, helper D): the suggestion list's filterable adapter. */
public abstract class ChipsHost implements Filterable {
    public ArrayList items = new ArrayList();
}
