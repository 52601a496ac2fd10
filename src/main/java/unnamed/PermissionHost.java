/*
 * Binds each list item into a chat_adapter_number row. textAt picks the text by the item's class,
 * and onBindViewHolder numbers the row from 1. It wires copy, share and tap handlers to that text
 * and fills or hides the ad slot. kind only chooses the tap handler, and both ad fields are read
 * at bind time.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.config.view.LibFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_EmotionModel;
import com.lanmetor.messages.smstexting.model.AGMG_FontModel;
import com.lanmetor.messages.smstexting.model.AGMG_ListModel;

import java.util.ArrayList;

/**
 * Numbered text list (chat_adapter_number) of the fun tools: kind 0 decoration styles
 * (AGMG_FontModel), 1 emotions (AGMG_EmotionModel), 2 text art (AGMG_ListModel), 3 font styles (String). The listener
 * receives the tapped text; each row copies or shares its text; the first row shows a loaded native ad.
 */
public class PermissionHost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of mixed item types; every element must be one of the classes textAt handles.
     */
    public final ArrayList list;
    public final Activity activity;
    public final Object listener;
    public final int kind;
    public NativeAd nativeAd;
    /** A Facebook ad (a code naming facebook) for the first row, drawn through NativeAdManager's Facebook layout. */
    public com.facebook.ads.NativeAd facebookAd;

    public PermissionHost(ArrayList list, Activity activity, Object listener, int kind) {
        this.list = list;
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }

    public PermissionHost(ArrayList list, Activity activity, Object listener) {
        // Defaults to kind 2, so taps go through ClickHandler2 with code 2.
        this(list, activity, listener, 2);
    }

    /** The text a row shows: a style's preview (or its name), an emotion's name, an art string. */
    public CharSequence textAt(int position) {
        Object item = list.get(position);
        if (item instanceof AGMG_FontModel) {
            AGMG_FontModel model = (AGMG_FontModel) item;
            return model.previewText != null ? model.previewText : model.name;
        }
        if (item instanceof String) {
            return (String) item;
        }
        if (item instanceof AGMG_EmotionModel) {
            return ((AGMG_EmotionModel) item).getName();
        }
        // Any item not caught above is cast to AGMG_ListModel, which throws for an unknown type.
        return ((AGMG_ListModel) item).get_name();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_number, parent, false);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.rowNumber)).setText(String.valueOf(position + 1));
        ((TextView) holder.itemView.findViewById(R.id.rowText)).setText(textAt(position));
        // The row's copy and share buttons act on its text.
        String text = String.valueOf(textAt(position));
        // A fresh helper and fresh listeners are made on every bind, so a recycled row never acts
        // on its previous item's text. A null text becomes the string "null".
        ChatTextHelper textHelper = new ChatTextHelper(activity, false);
        holder.itemView.findViewById(R.id.imgCopy).setOnClickListener(new StringClickAction(textHelper, text, 3));
        holder.itemView.findViewById(R.id.imgShare).setOnClickListener(v -> {
            // A text tool's share first marks its screen (ActionHandler.perform).
            if (listener instanceof ActionHandler) {
                ((ActionHandler) listener).perform();
            }
            textHelper.handleSecondary(text);
        });
        // A row's tap goes to PermissionRequester.request: an emotion row through ClickHandler2#3, a
        // font row (its text is the list item) through ClickHandler#2, the other rows through ClickHandler2#2.
        if (kind == 1) {
            holder.itemView.setOnClickListener(new ClickHandler2(3, this, text));
        } else if (kind == 3) {
            holder.itemView.setOnClickListener(new ClickHandler(position, 2, this));
        } else {
            holder.itemView.setOnClickListener(new ClickHandler2(2, this, text));
        }
        // As in the other lists' ad rows, the first row carries the loaded native ad (Google's, else
        // Facebook's); every other row (and every row before an ad arrives) hides the slot.
        View adsLayout = holder.itemView.findViewById(R.id.adsLayout);
        // Google's ad wins when both are set; the Facebook branch runs only while nativeAd is
        // null.
        if (position == 0 && nativeAd != null) {
            ViewGroup adsAndShimmer = holder.itemView.findViewById(R.id.adsAndShimmer);
            NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_native_banner_layout, adsAndShimmer, false);
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            LibFrameLayout.bindNativeAd(nativeAd, adView);
            // Clearing the container first makes a rebind replace the ad view instead of stacking
            // a second one.
            adsAndShimmer.removeAllViews();
            adsAndShimmer.addView(adView);
            adsLayout.setVisibility(View.VISIBLE);
        } else if (position == 0 && facebookAd != null) {
            // As the home hub draws a Facebook ad: NativeAdManager's Facebook layout, in the row's slot.
            NativeAdManager manager = new NativeAdManager();
            manager.setFacebookAd(facebookAd);
            manager.setFacebookNativeAd(facebookAd);
            // Visibility is left to the callback: shown reveals the slot and showFailed hides it,
            // so the slot keeps its earlier state until one of them fires.
            manager.showNativeAd(activity, holder.itemView.findViewById(R.id.adsAndShimmer), R.layout.ad_native_banner_layout,
                    R.layout.ad_native_facebook_small, new AdShowCallback() {
                        @Override
                        public void shown(String message) {
                            Log.e("ContentValues", "onAdShowed: " + message);
                            adsLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void showFailed() {
                            adsLayout.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Needed because a recycled holder may come from row 0 with its slot still visible.
            adsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The ad shares row 0 with the first item instead of adding a row, so an empty list never
        // shows the ad.
        return list.size();
    }
}
