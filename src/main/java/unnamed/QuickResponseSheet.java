/*
 * Shows the stored quick replies as a list in a themed dialog fragment. onCreate applies the
 * bottom-sheet info theme and reads the "type" argument. createDialog attaches a
 * DialogShowListener built with this fragment. onCreateView inflates the layout, wraps it in a
 * Network2 binding, and fills the ListView from AGMG_MasterClass's quick-reply list, with a click
 * listener that receives this fragment.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

public class QuickResponseSheet extends BaseDialogFragment {
    public Network2 binding;
    public AppDialog responseAdapter;
    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also yields 0 when the "type" key is
     * absent.
     */
    public int type;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyTheme(R.style.CustomBottomSheetDialogTheme_Info);
        if (getArguments() != null) {
            this.type = getArguments().getInt("type");
        }
    }

    @Override
    public final Dialog createDialog(Bundle bundle) {
        Dialog dialog = super.createDialog(bundle);
        dialog.setOnShowListener(new DialogShowListener(this, 5));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_quick_responce, container, false);
        ListView listView = (ListView) ViewFinder.findChildViewById(inflate, R.id.quick_list);
        // A layout without quick_list is treated as broken: control falls to the throw below,
        // which names the missing resource.
        if (listView != null) {
            // 20 and false are fixed arguments; the ListView is read back later through
            // binding.content and the layout through binding.root.
            this.binding = new Network2((CircularRevealLinearLayout) inflate, listView, 20, false);
            QuickResponseAdapter adapter = new QuickResponseAdapter(this, requireActivity(), AGMG_MasterClass.getInstance().getQuickReplies());
            ((ListView) this.binding.content).setAdapter(adapter);
            ((ListView) this.binding.content).setOnItemClickListener(new TemplateItemClickListener(this));
            return (CircularRevealLinearLayout) this.binding.root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.quick_list)));
    }
}
