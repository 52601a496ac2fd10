/*
 * A dialog fragment whose content is a RecyclerView built in code rather than inflated. onCreate
 * applies the bottom-sheet theme, and onCreateDialog attaches the show listener to the dialog the
 * base class builds. onCreateView fills a vertical list from the host activity's images. It can be
 * hosted only by an AGMG_DisplayImageActivity, because onCreateView casts the activity to that
 * type.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_DisplayImageActivity;

/**
 * The image viewer's list of the thread's pictures (item_image_list rows, MultiTypeAdapter 0);
 * DialogShowListener kind 3 keeps its dialog, and a tapped row shows that picture and closes the
 * list (ClickHandler2 kind 7).
 */
public class DisplayHost extends BaseDialogFragment {
    public AppDialog dialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        m(R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog sheet = super.onCreateDialog(bundle);
        // The listener is attached before the dialog is returned, so it fires on the first show.
        sheet.setOnShowListener(new DialogShowListener(this, 3));
        return sheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        AGMG_DisplayImageActivity activity = (AGMG_DisplayImageActivity) requireActivity();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MultiTypeAdapter(activity, activity.images, activity, 0));
        return list;
    }
}
