package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

/**
 * Placeholder (area E) for the ClickHandler.kt switchboard until it comes in whole: only its
 * type 0, the bubble colour pick of BubbleColorAdapter (listener kind 1 home, else settings).
 */
public final class ClickHandler implements View.OnClickListener {
    public final int position;
    public final int type;
    public final Object holder;

    public ClickHandler(int position, int type, Object holder) {
        this.position = position;
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        BubbleColorAdapter colorAdapter = (BubbleColorAdapter) holder;
        colorAdapter.selectedIndex = position;
        ColorSelectAdapter modal = colorAdapter.listener;
        if (modal == null) {
            return;
        }
        GradientDrawable gradient;
        if (modal.kind == 1) {
            AGMG_HomeActivity activity = (AGMG_HomeActivity) modal.owner;
            activity.bubbleColorIndex = position;
            gradient = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{
                    activity.gradientStartColors[position], activity.gradientEndColors[position]});
            activity.binding.bubbleColorView.setBackgroundDrawable(gradient);
        } else {
            AGMG_SettingsActivity activity = (AGMG_SettingsActivity) modal.owner;
            activity.bubbleColorIndex = position;
            gradient = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{
                    activity.gradientStartColors[position], activity.gradientEndColors[position]});
            activity.binding.bubbleColorView.setBackgroundDrawable(gradient);
        }
        AGMG_MasterClass.editor.putInt("bubbleColor", position);
        AGMG_MasterClass.editor.commit();
        ((AppDialog) modal.dialog).dismiss();
    }
}
