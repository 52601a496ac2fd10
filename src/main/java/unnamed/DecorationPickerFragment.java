package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Placeholder (fun tools, helper F; first-commit DecorationPickerFragment.java is pending). */
public class DecorationPickerFragment extends androidx.fragment.app.Fragment {
    public ChatFragmentDecorationBinding binding;
    public ArrayList models = new ArrayList();
    public RecyclerView.Adapter adapter;
}
