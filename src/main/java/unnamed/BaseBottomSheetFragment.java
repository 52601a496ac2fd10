/*
 * Shows a message model and its paths in a bottom-sheet dialog whose only content is a custom view
 * pager backed by MessagePagerAdapter. newInstance packs the model and paths into the argument
 * bundle and stores the listener statically. onCreate reads the bundle back, and onCreateView
 * inflates the layout and keeps the root and pager in binding. onViewCreated then builds the
 * adapter from those pieces; the fragment lifecycle runs onCreateView first, which is why binding
 * is non-null there.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomViewPager;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import java.util.ArrayList;

public class BaseBottomSheetFragment extends BaseDialogFragment {
    public AGMG_MessageModel model;
    /**
     * Static, so every instance shares it, and each newInstance call replaces the listener for all
     * sheets, including ones already open.
     */
    public static ActionListener pagerListener;
    public static AppDialog dialogListener;
    public ArrayList paths;
    public AdCallbackWrapper binding;

    public static BaseBottomSheetFragment newInstance(AGMG_MessageModel model, ArrayList paths, ActionListener actionListener) {
        pagerListener = actionListener;
        BaseBottomSheetFragment fragment = new BaseBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("frag", "Base_Fragment");
        bundle.putSerializable("data", model);
        bundle.putSerializable("paths", paths);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new DialogShowListener(this, 2));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        m(R.style.CustomBottomSheetDialogTheme_Info);
        // Without arguments, model and paths stay null and are handed to the adapter as null in
        // onViewCreated.
        if (getArguments() != null) {
            this.model = (AGMG_MessageModel) getArguments().getSerializable("data");
            this.paths = (ArrayList) getArguments().getSerializable("paths");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_base, viewGroup, false);
        int viewPagerId = R.id.viewpager;
        AGMG_CustomViewPager viewPager = (AGMG_CustomViewPager) ViewFinder.findChildViewById(view, viewPagerId);
        // A layout without the pager fails at once with a NullPointerException that names the
        // missing resource.
        if (viewPager != null) {
            CircularRevealRelativeLayout layout = (CircularRevealRelativeLayout) view;
            binding = new AdCallbackWrapper(layout, viewPager);
            return layout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewPagerId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        MessagePagerAdapter messagePagerAdapter = new MessagePagerAdapter(getActivity(), this.model, (AGMG_CustomViewPager) binding.target, this.paths, pagerListener);
        ((AGMG_CustomViewPager) binding.target).setAdapter(messagePagerAdapter);
        ((AGMG_CustomViewPager) binding.target).setPagingEnabled(false);
    }
}
