/*
 * Shows a bottom-sheet style dialog whose content is a group info pager with swiping turned off.
 * newInstance stores the listener in a static field and packs the message model and paths into the
 * arguments. onCreate reads the arguments back, onCreateView inflates the layout and builds the
 * binding, and onViewCreated builds the pager adapter from all of these, so these lifecycle steps
 * must run in that order.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomViewPager;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.util.ArrayList;

public class BaseGroupFragment extends BaseDialogFragment {
    /**
     * Static, so every instance shares it: each newInstance call replaces it, and an instance
     * whose view is created later hands the newest listener to its adapter. It is not kept in the
     * arguments.
     */
    public static ActionListener callback;
    public FragmentBinding binding;
    public static AppDialog pendingListener;
    public ArrayList paths;
    public AGMG_MessageModel messageModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.setOnShowListener(new DialogShowListener(this, 1));
        return d;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.CustomBottomSheetDialogTheme_Info);
        // Arguments are absent only when the fragment is built without newInstance; messageModel
        // and paths then stay null and are passed on as null.
        if (getArguments() != null) {
            this.messageModel = (AGMG_MessageModel) getArguments().getSerializable("data");
            this.paths = (ArrayList) getArguments().getSerializable("paths");
        }
    }

    public static BaseGroupFragment newInstance(AGMG_MessageModel messageModel, ArrayList paths, ActionListener listener) {
        callback = listener;
        BaseGroupFragment infoFragment = new BaseGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("frag", "Base_Group_Fragment");
        bundle.putSerializable("data", messageModel);
        bundle.putSerializable("paths", paths);
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_group, container, false);
        android.view.View view = rootView;
        AGMG_CustomViewPager viewPager = (AGMG_CustomViewPager) ViewFinder.find(view, R.id.viewpager);
        // Fails at once and names the missing ID, rather than leaving binding.pager null for
        // onViewCreated.
        if (viewPager == null) {
            String resourceName = view.getResources().getResourceName(R.id.viewpager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FragmentBinding((FrameLayout) rootView, viewPager, 18, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter also receives the pager itself; with paging disabled below, page changes
        // come only from code, never from swipes.
        GroupInfoPagerAdapter adapter = new GroupInfoPagerAdapter(getActivity(), messageModel, (AGMG_CustomViewPager) binding.pager, paths, callback);
        ((AGMG_CustomViewPager) binding.pager).setAdapter(adapter);
        ((AGMG_CustomViewPager) binding.pager).setPagingEnabled(false);
    }
}
