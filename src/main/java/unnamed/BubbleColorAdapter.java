/*
 * Holds the list of chat bubble color choices. Each row shows a two-color gradient, a name and a
 * selected or unselected marker. The constructor reads the saved choice from the "bubbleColor"
 * preference and loads the start colors, end colors and names from three resource arrays. The item
 * count comes from the start colors alone, so the other two arrays must be at least as long.
 * onCreateViewHolder inflates a row and wraps its views in a binding, and onBindViewHolder paints
 * that row and attaches a click handler that carries the row's position.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class BubbleColorAdapter extends RecyclerView.Adapter {
    public final int[] endColors;
    public final String[] colorNames;
    public final int[] startColors;
    /**
     * Row index that gets the selected icon. It starts from the stored preference, which defaults
     * to 0, the first color.
     */
    public int selectedIndex;
    public ColorSelectAdapter listener;

    public BubbleColorAdapter(BaseActivity context) {
        LayoutInflater.from(context);
        selectedIndex = AGMG_MasterClass.prefs.getInt("bubbleColor", 0);

        TypedArray start = context.getResources().obtainTypedArray(R.array.bubble_gradiant1);
        startColors = new int[start.length()];
        for (int i = 0; i < start.length(); i++) {
            // An entry left undefined in the resource array comes back as the default 0, which is
            // a fully transparent color.
            startColors[i] = start.getColor(i, 0);
        }

        TypedArray end = context.getResources().obtainTypedArray(R.array.bubble_gradiant2);
        endColors = new int[end.length()];
        for (int i = 0; i < end.length(); i++) {
            endColors[i] = end.getColor(i, 0);
        }

        colorNames = context.getResources().getStringArray(R.array.bubbleColorName);
    }

    @Override
    public int getItemCount() {
        // endColors and colorNames are indexed by the same position, so a shorter array throws
        // ArrayIndexOutOfBoundsException during binding.
        return startColors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;

        if (position < startColors.length) {
            int startColor = startColors[position];
            int endColor = endColors[position];

            // TR_BL runs the gradient from startColor at the top-right corner to endColor at the
            // bottom-left corner.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{startColor, endColor});
            colorHolder.binding.root.setBackgroundDrawable(gradientDrawable);

            // Both branches set an icon because recycled holders would otherwise keep the icon
            // from their previous row.
            if (position == selectedIndex) {
                colorHolder.binding.selectColor.setImageResource(R.drawable.iv_selected);
            } else {
                colorHolder.binding.selectColor.setImageResource(R.drawable.iv_unselected);
            }

            colorHolder.binding.colorName.setText(colorNames[position]);
            // The click handler captures the position as it was at bind time.
            colorHolder.itemView.setOnClickListener(new ClickHandler(position, 0, this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MessageHelper.inflate(parent, R.layout.list_item_bubble_colors, parent, false);
        // i always holds the id being looked up, so the exception names the first missing view. If
        // colorName is absent, for example, the message names R.id.colorName.
        int i = R.id.bubbleColor;
        ShapeableImageView bubbleColor = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.bubbleColor);
        if (bubbleColor != null) {
            i = R.id.colorName;
            AGMG_CustomTextView colorName = (AGMG_CustomTextView) ViewFinder.findChildViewById(view, R.id.colorName);
            if (colorName != null) {
                i = R.id.selectColor;
                ShapeableImageView selectColor = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.selectColor);
                if (selectColor != null) {
                    // The cast requires the root of list_item_bubble_colors to be a
                    // CircularRevealLinearLayout.
                    ColorItemBinding binding = new ColorItemBinding((CircularRevealLinearLayout) view, bubbleColor, colorName, selectColor);
                    ColorViewHolder colorHolder = new ColorViewHolder(binding.root);
                    // The binding is assigned after construction because the holder's constructor
                    // only receives the root view.
                    colorHolder.binding = binding;
                    return colorHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
