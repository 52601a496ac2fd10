package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Placeholder (first-commit DecorationPickerFragment.java is pending: it extends a minified fragment
 * class): Home 2 of AGMG_ShowActivity; TextWatcherAdapter kind 2 reads binding/models/adapter.
 */
public class DecorationPickerFragment extends androidx.fragment.app.Fragment {
    public ChatFragmentDecorationBinding binding;
    public ArrayList models = new ArrayList();
    public RecyclerView.Adapter adapter;
    public ActionHandler callback;

    public DecorationPickerFragment(ActionHandler callback) {
        this.callback = callback;
    }
}
