/*
 * Shows the language list. Each row is inflated from item_language, filled from an
 * AGMG_LanguageModel, and styled by whether that model is the chosen one. Taps go to a
 * ClickHandler built with this adapter, through which the handler reaches host, items and
 * callback.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_LanguageModel;

import java.util.ArrayList;

/**
 * The language grid of AGMG_LanguageActivity and AGMG_LanguageSelectActivity (item_language rows;
 * MultiTypeAdapter types 1 and 2 are its twin in the switchboards). A row tap goes to ClickHandler.kt
 * kind 3 (type 1) or 4 (type 2): it takes that language as the activity's choice, marks it, and
 * on the first tap loads the screen's second native ad.
 */
public class GroupAdapterHost extends RecyclerView.Adapter<GroupAdapterHost.Holder> {
    public final BaseActivity host;
    public final ArrayList items;
    public final Object callback;
    public final int type;

    /**
     * items must hold only AGMG_LanguageModel objects, since onBindViewHolder casts each one.
     */
    public GroupAdapterHost(BaseActivity host, ArrayList items, Object callback, int type) {
        this.host = host;
        this.items = items;
        this.callback = callback;
        this.type = type;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final View container;
        public final ImageView flag;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.toolbarTitle);
            container = itemView.findViewById(R.id.llMain);
            flag = itemView.findViewById(R.id.imgLang);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AGMG_LanguageModel model = (AGMG_LanguageModel) items.get(position);
        holder.title.setText(model.getTitle());
        holder.flag.setImageResource(model.getFlag());
        // isTrue picks both the selected background and the bold title, so rebinding after the
        // choice changes updates both.
        holder.container.setBackground(host.getDrawable(model.isTrue ? R.drawable.btn_lang_sel : R.drawable.btn_main_colors));
        holder.title.setTypeface(model.isTrue ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // A new handler per bind carries the current position, so a recycled row reports the item
        // it now shows. Type 1 maps to handler kind 3 and every other type to 4.
        holder.itemView.setOnClickListener(new ClickHandler(position, type == 1 ? 3 : 4, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
