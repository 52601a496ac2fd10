package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageSelectActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.model.AGMG_LanguageModel;

import java.util.ArrayList;

/**
 * The language grid of AGMG_LanguageActivity and AGMG_LanguageSelectActivity (item_language rows;
 * MultiTypeAdapter types 1 and 2 with ClickHandler.kt #3/#4 are its twin in the switchboards). A row tap takes that language as the activity's choice, marks it, and
 * on the first tap loads the screen's second native ad.
 */
public class GroupAdapterHost extends RecyclerView.Adapter<GroupAdapterHost.Holder> {
    public final BaseActivity host;
    public final ArrayList items;
    public final Object callback;
    public final int type;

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
        holder.container.setBackground(host.getDrawable(model.isTrue ? R.drawable.btn_lang_sel : R.drawable.btn_main_colors));
        holder.title.setTypeface(model.isTrue ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setOnClickListener(view -> select(holder.getAdapterPosition()));
    }

    public void select(int position) {
        AGMG_LanguageModel chosen = (AGMG_LanguageModel) items.get(position);
        String nativeAdData = AGMG_SplashActivity.appPrefs.preferences.getString("nativeAdsLanguageScreenTwo",
                "google#ca-app-pub-0000000000000000/0000000000#true#true@google#ca-app-pub-0000000000000000/0000000000#true#true");
        if (host instanceof AGMG_LanguageActivity) {
            AGMG_LanguageActivity activity = (AGMG_LanguageActivity) host;
            if (!activity.selected) {
                activity.selected = true;
                activity.loadNativeAd(nativeAdData);
            }
            activity.appLanguage = chosen.getName();
            activity.appLanguageCode = chosen.getCode();
        } else {
            AGMG_LanguageSelectActivity activity = (AGMG_LanguageSelectActivity) host;
            if (!activity.selected) {
                activity.selected = true;
                activity.loadNativeAd(nativeAdData);
            }
            activity.appLanguage = chosen.getName();
            activity.appLanguageCode = chosen.getCode();
        }
        for (Object item : items) {
            ((AGMG_LanguageModel) item).setTrue(chosen.getCode().equalsIgnoreCase(((AGMG_LanguageModel) item).getCode()));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
