/*
 * RecyclerView adapter with two row layouts, chosen by a mode that the constructor fixes. Mode 0
 * comes from the four-argument constructor. It shows one numbered row per entry of a String array
 * and turns the query's digits into text through that row's ViewFinder.digitMappings entry. It
 * wires share, copy and row clicks to that text, and shows a native ad slot in row 0 when app ads
 * are on. Mode 1 comes from the no-argument constructor and shows conversations from an ArrayList
 * of AGMG_MessageModel, each with an avatar, an address, selection views and a marker for
 * getRead() above 0. Fields are typed Object and each override casts them for its mode.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.config.view.LibFrameLayout;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class ChatAdapter extends RecyclerView.Adapter {
    /**
     * 0 means numbered text rows and any other value means conversation rows; all four overrides
     * switch on it.
     */
    public final int mode;

    /**
     * Used for inflating ad views, Glide loads, drawables and runOnUiThread, so it must be set
     * before rows are bound in either mode.
     */
    public Activity context;
    /**
     * Set to true the first time row 0 is bound while nativeAd is non-null; nothing here resets
     * it.
     */
    public boolean adLoaded = false;
    /**
     * Cast per mode: in mode 0, items is a String[] and query a String; otherwise items is an
     * ArrayList<AGMG_MessageModel>. nativeAd is cast to NativeAd when row 0 binds, and listener
     * comes from the four-argument constructor.
     */
    public Object nativeAd, items, query, listener;
    /**
     * Builds text by looking up each character's offset from '0' in str. For chars "102" the
     * result is str[1] + str[0] + str[2]. Characters other than '0' to '9' are skipped, and empty
     * input gives "".
     */
    public static String match(char[] chars, String[] str) {
        StringBuilder sb = new StringBuilder();
        for (char c : chars) {
            // Each digit indexes str directly, so str needs an entry for the highest digit
            // present; a "9" needs at least ten entries, or an ArrayIndexOutOfBoundsException
            // follows.
            if (c - '0' >= 0 && c - '9' <= 0) sb.append(str[c - '0']);
        }
        return sb.toString();
    }

    // ---- constructors ----
    public ChatAdapter(Activity context, String[] items, String query, PermissionResultListener listener) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        this.query = query;
        this.listener = listener;
    }

    /**
     * Sets only mode, so context and items must be assigned through the public fields before the
     * RecyclerView counts or binds rows; otherwise those calls fail with NullPointerException.
     */
    public ChatAdapter() {
        this.mode = 1;
    }

    // ---------------- onCreate ----------------
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View v = MessageHelper.inflate(parent, R.layout.chat_adapter_number, parent, false);
                // id always holds the ID being looked up, and each lookup runs only after the
                // earlier ones succeed, so the exception below names exactly the first view that
                // is missing.
                int id = R.id.adsAndShimmer;

                LibFrameLayout adsAndShimmer = (LibFrameLayout) ViewFinder.findChildViewById(v, id);
                if (adsAndShimmer != null) {
                    id = R.id.adsLayout;
                    CircularRevealLinearLayout adsLayout = (CircularRevealLinearLayout) ViewFinder.findChildViewById(v, id);
                    if (adsLayout != null) {
                        id = R.id.csf_lin_clk1;
                        CircularRevealLinearLayout csfLinClk1 = (CircularRevealLinearLayout) ViewFinder.findChildViewById(v, id);
                        if (csfLinClk1 != null) {
                            id = R.id.imgCopy;
                            ShapeableImageView imgCopy = (ShapeableImageView) ViewFinder.findChildViewById(v, id);
                            if (imgCopy != null) {
                                id = R.id.imgShare;
                                ShapeableImageView imgShare = (ShapeableImageView) ViewFinder.findChildViewById(v, id);
                                if (imgShare != null) {
                                    id = R.id.textView;
                                    MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(v, id);
                                    if (textView != null) {
                                        id = R.id.txt_number;
                                        MaterialTextView txtNumber = (MaterialTextView) ViewFinder.findChildViewById(v, id);
                                        if (txtNumber != null) {
                                            // The root view itself is passed as the second view
                                            // and cast to CircularRevealLinearLayout, so
                                            // chat_adapter_number must have that type at its root.
                                            DialogViewBinding binding = new DialogViewBinding(
                                                    adsAndShimmer,
                                                    (CircularRevealLinearLayout) v,
                                                    adsLayout,
                                                    csfLinClk1,
                                                    imgCopy,
                                                    imgShare,
                                                    textView,
                                                    txtNumber
                                            );
                                            // onBindViewHolder reaches every view through this
                                            // binding, so it must be attached before the holder is
                                            // returned.
                                            NumberViewHolder h = new NumberViewHolder((CircularRevealLinearLayout) v);
                                            h.binding = binding;
                                            return h;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; if imgShare is missing, the message
                // ends with the resource name of R.id.imgShare.
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            }

            default: {
                // pinned conversation item
                View v = MessageHelper.inflate(parent, R.layout.item_pin, parent, false);
                int id = R.id.p1_1;
                CircleImageView p1_1 = (CircleImageView) ViewFinder.findChildViewById(v, id);
                if (p1_1 != null) {
                    // The root itself serves as the container view with no lookup, so item_pin's
                    // root must be a CircularRevealLinearLayout.
                    CircularRevealLinearLayout csfLinScale1 = (CircularRevealLinearLayout) v;
                    id = com.karumi.dexter.R.id.selected;
                    ShapeableImageView selected = (ShapeableImageView) ViewFinder.findChildViewById(v, id);
                    if (selected != null) {
                        id = com.karumi.dexter.R.id.title;
                        AGMG_CustomTextView title = (AGMG_CustomTextView) ViewFinder.findChildViewById(v, id);
                        if (title != null) {
                            id = R.id.unpin_view;
                            ShapeableImageView unpinView = (ShapeableImageView) ViewFinder.findChildViewById(v, id);
                            if (unpinView != null) {
                                id = R.id.unread_dot;
                                ShapeableImageView unreadDot = (ShapeableImageView) ViewFinder.findChildViewById(v, id);
                                if (unreadDot != null) {
                                    // onBindViewHolder reads these views back as first to fifth;
                                    // its casts show that first is p1_1 and third is title.
                                    TaggedHolder binding = new TaggedHolder(csfLinScale1, p1_1, selected, title, unpinView, unreadDot, 13);
                                    ImageViewHolder h = new ImageViewHolder(csfLinScale1);
                                    h.binding = binding;
                                    return h;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            }
        }
    }

    // ---------------- onBind ----------------
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                // number item
                NumberViewHolder numHolder = (NumberViewHolder) holder;

                // native ad in the first row
                if (AGMG_SplashActivity.adSettings == null)
                    AGMG_SplashActivity.adSettings = new ObjectDispatcher(context);
                // Only row 0 gets the ad slot, and only with app ads on. Every other case sets
                // adsLayout to GONE, because a holder recycled from row 0 may still show the slot.
                if (AGMG_SplashActivity.adSettings.isAppAds()) {
                    if (numHolder.getAdapterPosition() == 0) {
                        ((CircularRevealLinearLayout) numHolder.binding.adsLayout).setVisibility(View.VISIBLE);
                        LibFrameLayout adsAndShimmer = (LibFrameLayout) numHolder.binding.adsAndShimmer;
                        adsAndShimmer.setVisibility(View.VISIBLE);
                        // Inflating with adsAndShimmer as root attaches the shimmer placeholder,
                        // which stays in view while nativeAd is null.
                        View.inflate(context, R.layout.ad_native_banner_shimmer, adsAndShimmer);

                        if (nativeAd != null) {
                            // Inflated without attaching, so that it can be added after the
                            // container is cleared.
                            NativeAdView adView = (NativeAdView)
                                    context.getLayoutInflater().inflate(R.layout.ad_native_banner_layout, adsAndShimmer, false);

                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

                            LibFrameLayout.bindNativeAd((NativeAd) nativeAd, adView);

                            // Clearing first removes the shimmer just added and any ad view left
                            // from an earlier bind, so the container ends up holding one ad view.
                            adsAndShimmer.removeAllViews();
                            adsAndShimmer.addView(adView);
                        }

                        // Marks that an ad was available when row 0 was bound.
                        if (!adLoaded && nativeAd != null) {
                            adLoaded = true;
                        }
                    } else {
                        ((CircularRevealLinearLayout) numHolder.binding.adsLayout).setVisibility(View.GONE);
                    }
                } else {
                    ((CircularRevealLinearLayout) numHolder.binding.adsLayout).setVisibility(View.GONE);
                }

                ((MaterialTextView) numHolder.binding.txtNumber).setText(String.valueOf(position + 1));

                // text & actions
                ChatTextHelper textHelper = new ChatTextHelper(context, false);
                // A query of a single space shows the mapping for all ten digits,
                // digitMappings[position][0] through [9] joined, so that row's entry needs ten
                // strings. Any other non-empty query shows only its own digits mapped, and an
                // empty query leaves textView unchanged.
                if (((String) query).equalsIgnoreCase(" ")) {
                    ((MaterialTextView) numHolder.binding.textView).setText(match("0123456789".toLowerCase().toCharArray(), ViewFinder.digitMappings[position]));
                } else if (!((String) query).isEmpty()) {
                    ((MaterialTextView) numHolder.binding.textView).setText(match(((String) query).toLowerCase().toCharArray(), ViewFinder.digitMappings[position]));
                }
                // Computed from query itself for the listeners. Characters outside 0-9 drop out,
                // so a query of "a1b2" gives entry 1 plus entry 2 of this row's mapping.
                String text = match(((String) query).toLowerCase().toCharArray(), ViewFinder.digitMappings[position]);

                ((ShapeableImageView) numHolder.binding.imgShare).setOnClickListener(new PinClickListener(this, textHelper, text, 4));
                ((ShapeableImageView) numHolder.binding.imgCopy).setOnClickListener(new StringClickAction(textHelper, text, 3));
                ((CircularRevealLinearLayout) numHolder.binding.csfLinClk1).setOnClickListener(new ClickHandler2(14, this, text));
                break;
            }

            default: {
                // pinned conversation item
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                // Stays empty when the list holds null at this position.
                String str = "";
                // An address that holds a comma or an ampersand is cut at the first of either and
                // marked with "...", so "111,222&333" shows "111...".
                if (((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()) != null)
                    str = (((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getAddress().contains(",") ||
                            ((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getAddress().contains("&")) ?
                            ((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getAddress().split("[,&]")[0] + "..." :
                            ((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getAddress();

                ((AGMG_CustomTextView) viewHolder.binding.third).setText(str);

                // Avatar choice: a stored bitmap wins. Otherwise a name without a comma uses its
                // photo if there is one. A name with a comma, or an item without a photo, gets the
                // iv_user_single drawable.
                if (((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getBitmap() != null)
                    Glide.with(context).as(Drawable.class).load(((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getBitmap())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.iv_user_single))
                            .into((CircleImageView) viewHolder.binding.first);
                else if (!((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getName().contains(","))
                    if (((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getPhoto() != null)
                        Glide.with(context).load(((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getPhoto())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                .placeholder(ContextCompat.getDrawable(context, R.drawable.iv_user_single))
                                .into((CircleImageView) viewHolder.binding.first);
                    else
                        Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.iv_user_single))
                                .into((CircleImageView) viewHolder.binding.first);
                else
                    Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.iv_user_single))
                            .into((CircleImageView) viewHolder.binding.first);

                // Selection state is static on AGMG_MainActivity and shared by all rows. Type 0
                // shows the second view and hides the fifth; any other type shows the fourth.
                if (AGMG_MainActivity.selectionMode) {
                    if (AGMG_MainActivity.selectionType == 0) {
                        ((ShapeableImageView) viewHolder.binding.second).setVisibility(View.VISIBLE);
                        ((ShapeableImageView) viewHolder.binding.fifth).setVisibility(View.GONE);
                        // Membership uses the list's contains, so it depends on
                        // AGMG_MessageModel's equals. Selected rows get runnable mode 0 and no
                        // padding; the others get mode 1 and 5 px padding on every side.
                        if (AGMG_MainActivity.selectedItems.contains(((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()))) {
                            context.runOnUiThread(new ShapeImageRunnable(this, viewHolder, 0));
                            ((ShapeableImageView) viewHolder.binding.second).setPadding(0, 0, 0, 0);
                        } else {
                            context.runOnUiThread(new ShapeImageRunnable(this, viewHolder, 1));
                            ((ShapeableImageView) viewHolder.binding.second).setPadding(5, 5, 5, 5);
                        }
                    } else {
                        ((ShapeableImageView) viewHolder.binding.fourth).setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ShapeableImageView) viewHolder.binding.fourth).setVisibility(View.GONE);
                    ((ShapeableImageView) viewHolder.binding.second).setVisibility(View.GONE);
                    // Outside selection mode the second and fourth views are hidden, and the fifth
                    // shows only when getRead() is above 0.
                    if (((ArrayList<AGMG_MessageModel>) items).get(viewHolder.getAdapterPosition()).getRead() > 0) {
                        ((ShapeableImageView) viewHolder.binding.fifth).setVisibility(View.VISIBLE);
                    } else {
                        ((ShapeableImageView) viewHolder.binding.fifth).setVisibility(View.GONE);
                    }
                }
                // Set again on every bind, replacing the listeners from the holder's previous row.
                // The row click and the fourth view share PinnedItemClickListener, with modes 0
                // and 1.
                viewHolder.itemView.setOnClickListener(new PinnedItemClickListener(this, viewHolder, 0));
                viewHolder.itemView.setOnLongClickListener(new MessageLongClickListener2(this, viewHolder, 6));
                ((ShapeableImageView) viewHolder.binding.fourth).setOnClickListener(new PinnedItemClickListener(this, viewHolder, 1));
            }
        }
    }

    // ---------------- item count ----------------
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // Mode 0 counts the String array and other modes the list; a null items throws
                // here.
                return ((String[]) items).length;
            default:
                return ((ArrayList<?>) items).size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0:
                // Parses the row's entry, so "42" gives 42, while a non-numeric entry throws
                // NumberFormatException.
                return Long.parseLong(((String[]) items)[position]);
            default:
                return super.getItemId(position);
        }
    }
}
