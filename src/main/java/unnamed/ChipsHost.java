package unnamed;

import android.widget.Filterable;

import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;

import java.util.ArrayList;

/**
 * Placeholder: holds the chips input a chip's remove button acts on (ClickHandler2 kind 5); as the
 * suggestion list's filterable adapter (TextWatcherAdapter kind 0) it holds the items.
 */
public abstract class ChipsHost implements Filterable {
    public AGMG_ChipsInput chipsInput;
    public ArrayList items = new ArrayList();
}
