/*
 * Binds each contact row from items. It adds a section letter above the first contact of each
 * letter, using the previous row's letter to tell, and hides letters while filtered is true. The
 * first row also carries the native ad once nativeAd is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.config.view.LibFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;

import java.util.Arrays;
import java.util.ArrayList;

/**
 * The contact picker's list (item_contact_pick): name and number of each contact, with the section letter
 * from alphabet over the first contact of each letter unless the list is filtered; a tap returns the
 * contact through ClickHandler2 kind 0.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {
    /**
     * Fields are set by the owner before the list is shown; context and alphabet must not be null
     * when a row binds, and items may be null only while there are no rows.
     */
    public ArrayList items;
    public PickerHost listener;
    public Context context;
    public String[] alphabet;
    /**
     * While true, no row shows its letter, because neighbouring rows in a filtered list need not
     * start a letter group.
     */
    public boolean filtered;
    // The native ad the picker's load hands over (ObjectWrapper kind 1)
    public NativeAd nativeAd;

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        AGMG_UserContactModel contact = (AGMG_UserContactModel) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.contact_name)).setText(contact.getName());
        ((TextView) holder.itemView.findViewById(R.id.contact_number)).setText(contact.getNumber());
        String letter = letterOf(contact);
        // A letter header shows when the letter differs from the previous row's; for "Alex",
        // "anna", "Bob" the letters are A, A, B, so rows 0 and 2 show headers.
        boolean first = position == 0 || !letter.equals(letterOf((AGMG_UserContactModel) items.get(position - 1)));
        TextView letterView = holder.itemView.findViewById(R.id.contact_letter);
        letterView.setText(letter);
        // Visibility is set both ways on every bind, so a recycled row that showed a letter does
        // not keep it.
        letterView.setVisibility(!filtered && first ? View.VISIBLE : View.GONE);
        // A new ClickHandler2 is made on each bind and given the holder, so the click reads the
        // holder's current position.
        holder.itemView.setOnClickListener(new ClickHandler2(0, this, holder));
        // As in the other lists' ad rows, the first row carries the loaded native ad;
        // every other row (and every row before an ad arrives) hides the slot.
        View adsLayout = holder.itemView.findViewById(R.id.adsLayout);
        // The ad is inflated and bound again each time row 0 binds; removeAllViews first keeps the
        // slot to one ad view.
        if (position == 0 && nativeAd != null) {
            ViewGroup adsAndShimmer = holder.itemView.findViewById(R.id.adsAndShimmer);
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_native_banner_layout, adsAndShimmer, false);
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            LibFrameLayout.bindNativeAd(nativeAd, adView);
            adsAndShimmer.removeAllViews();
            adsAndShimmer.addView(adView);
            adsLayout.setVisibility(View.VISIBLE);
        } else {
            // Recycled rows that once were row 0 still hold the ad view, so the slot is hidden
            // rather than emptied.
            adsLayout.setVisibility(View.GONE);
        }
    }

    private String letterOf(AGMG_UserContactModel contact) {
        // toUpperCase uses the default locale, and null or blank names become "#".
        String name = contact.getName() == null ? "" : contact.getName().trim().toUpperCase();
        String letter = name.isEmpty() ? "#" : name.substring(0, 1);
        // A first character that is not in alphabet, such as a digit in "1Tom", falls into the "#"
        // group.
        return Arrays.asList(alphabet).contains(letter) ? letter : "#";
    }

    @Override
    public int getItemCount() {
        // A null items list counts as no rows.
        return items == null ? 0 : items.size();
    }
}
