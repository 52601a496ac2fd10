/*
 * Backs the conversation list RecyclerView, where each list entry is one row: a null entry at
 * index 0 stands for a horizontal strip of pinned conversations (view type 1), and every non-null
 * model is a message row (view type 2). setData and replaceMessage keep that null sentinel at the
 * front whenever pinList is non-empty, and refresh and replaceMessage skip it by notifying from
 * position 1. onCreateViewHolder inflates each row layout and checks that every required child
 * view exists. onBindViewHolder fills a row from the model, the static selection state on the main
 * activity, stored drafts, and an optional native ad placed on the first message row. Row
 * listeners are rebuilt on every bind and receive the adapter and the view holder, so they can act
 * on the holder's current position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.ads.config.view.LibFrameLayout;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.views.AGMG_SwipeLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.StringTokenizer;

public final class MessagesAdapter extends RecyclerView.Adapter implements MessageListener {
    public final AGMG_MainActivity activity;
    /**
     * Row source for the list, which may hold a null at index 0 as the pinned-strip sentinel. Any
     * code that casts entries to AGMG_MessageModel has to skip position 0 while pinList is
     * non-empty.
     */
    public ArrayList<AGMG_MessageModel> messages;
    public final TextMessageDatabase contextHelper;
    public final ConversationClickListener pinBinding;
    /**
     * Compared by exact string equality with each model's getDate(), so a row prints Today or
     * Yesterday instead of the stored date string.
     */
    public final String todayDate;
    public final String yesterdayDate;
    /**
     * Pinned conversations shown in the horizontal strip. Whether this list is empty decides
     * whether the sentinel row exists and which position carries the ad.
     */
    public ArrayList pinList;
    /**
     * Nested adapter created by the most recent bind of the pinned row. It stays null until that
     * row has been bound once, which is why refresh checks it.
     */
    public ChatAdapter adapter;
    public boolean keywordsLoaded = false;

    /**
     * Given as the listener to every ChatAdapter this adapter creates, so its contents outlive
     * each rebuild of the pinned strip.
     */
    public final ArrayList pinnedItems = new ArrayList();
    /**
     * Ad bound into the first message row. While it is null, that row keeps only the shimmer
     * placeholder inflated during binding.
     */
    public NativeAd nativeAd;
    /**
     * Only ever set to true, in bindAd and in the ad branches of onBindViewHolder.
     */
    public boolean adShown = false;

    /**
     * Keeps the caller's lists without copying them. setData later swaps in new lists and may
     * insert the sentinel directly into the list passed there.
     */
    public MessagesAdapter(AGMG_MainActivity activity, ArrayList messages, ArrayList pinList, String todayDate, String yesterdayDate, ConversationClickListener pinBinding) {
        this.activity = activity;
        this.messages = messages;
        this.contextHelper = new TextMessageDatabase(activity);
        this.pinBinding = pinBinding;
        this.todayDate = todayDate;
        this.yesterdayDate = yesterdayDate;
        this.pinList = pinList;
        LayoutInflater.from(activity);
        // The spam keyword asset is read during construction, on whichever thread creates the
        // adapter.
        populateSpamKeywords(activity);
    }

    /**
     * Appends the message at the end, then notifies the index returned by indexOf. indexOf finds
     * the first element equal to the message, and the sentinel, if present, stays at index 0.
     */
    public final void addMessage(AGMG_MessageModel message) {
        this.messages.add(message);
        notifyItemInserted(this.messages.indexOf(message));
    }

    /**
     * Acts only on a message already present in messages. It notifies an insertion at the
     * message's current index and scrolls the list there; for a null or absent message it does
     * nothing.
     */
    public final void refreshMessage(AGMG_MessageModel message) {
        if (message != null && this.messages.contains(message)) {
            notifyItemInserted(this.messages.indexOf(message));
            this.activity.binding.recyclerView.scrollToPosition(this.messages.indexOf(message));
            if (this.messages.isEmpty() && this.pinList.isEmpty()) {
                this.activity.binding.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.binding.recyclerView.setVisibility(View.GONE);
            } else {
                this.activity.binding.emptyLayout.setVisibility(View.GONE);
                this.activity.binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final String readMmsText(String mmsId) {
        Uri partURI = Uri.parse("content://mms/part/" + mmsId);

        InputStream inputStream = null;
        StringBuilder result = new StringBuilder();
        try {
            inputStream = this.activity.getContentResolver().openInputStream(partURI);
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                String line = bufferedReader.readLine();
                while (line != null) {
                    result.append(line);
                    line = bufferedReader.readLine();
                }
            }
        } catch (IOException e) {
            Log.e("AGMG_MessagesAdapter", "mgGetMmsText: " + e.getMessage());
        } finally {
            // Closing happens in finally so the stream is released even after a read error. A
            // failure while closing is only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    MessageHelper.logError(e, new StringBuilder("mgGetMmsText: "), "AGMG_MessagesAdapter");
                }
            }
        }

        return result.toString();
    }


    /**
     * With pins present, position 0 is the sentinel, so the nested strip adapter is refreshed
     * directly and only message rows are notified. For example, five entries (the sentinel plus
     * four messages) notify positions 1 through 4. Without pins, every row is notified.
     */
    public final void refresh() {
        if (!this.pinList.isEmpty()) {
            RecyclerView.Adapter chatAdapter = this.adapter;
            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }
            notifyItemRangeChanged(1, this.messages.size() - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces both lists and makes sure the sentinel is present. With pinList [P] and list [A,
     * B], messages becomes [null, A, B]. If list already starts with null it is left as is, so
     * repeated calls don't stack sentinels. The caller's list itself receives the inserted null.
     */
    public final void setData(ArrayList list, ArrayList pinList) {
        this.messages = list;
        this.pinList = pinList;
        if (!pinList.isEmpty()) {
            if (!this.messages.isEmpty()) {
                if (this.messages.get(0) != null) {
                    this.messages.add(0, null);
                    notifyDataSetChanged();
                } else {
                    notifyDataSetChanged();
                }
            } else {
                this.messages.add(0, null);
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }

        // The empty placeholder replaces the RecyclerView only when both the messages and the pins
        // are empty.
        if (list.isEmpty() && pinList.isEmpty()) {
            this.activity.binding.emptyLayout.setVisibility(View.VISIBLE);
            this.activity.binding.recyclerView.setVisibility(View.GONE);
        } else {
            this.activity.binding.emptyLayout.setVisibility(View.GONE);
            this.activity.binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An index of 0 updates a message row; any other index updates a pin. For messages, the slot
     * at Constants.messagePosition is overwritten only if it exists, and that position is counted
     * with the sentinel still in place. The sentinel is then dropped so the comparator never sees
     * a null, and it is put back at index 0 after sorting when pins exist.
     */
    public final void replaceMessage(int index, AGMG_MessageModel message) {
        if (index == 0) {
            if (!this.messages.isEmpty()) {
                if (this.messages.size() > Constants.messagePosition) {
                    this.messages.set(Constants.messagePosition, message);
                }
                if (this.messages.get(0) == null) {
                    this.messages.remove(0);
                }
            }
            this.messages.sort(new MessageComparator(12));
            if (!this.pinList.isEmpty()) {
                this.messages.add(0, null);
                // Notifies only the message rows behind the restored sentinel, matching the range
                // used by refresh.
                notifyItemRangeChanged(1, this.messages.size() - 1);
            } else {
                notifyDataSetChanged();
            }
        } else {
            // Constants.pinPosition must be a valid index in pinList, or set throws
            // IndexOutOfBoundsException. After the pins are re-sorted, a full redraw rebinds the
            // pinned row, which builds a new strip adapter over the sorted list.
            this.pinList.set(Constants.pinPosition, message);
            MessageComparator message2 = new MessageComparator(13);
            this.pinList.sort(message2);
            notifyDataSetChanged();
        }
    }

    /**
     * Inflates the native banner layout against the ad container without attaching it, and
     * registers its icon, headline, body and call-to-action views. LibFrameLayout.bindNativeAd
     * then fills them from the ad. A null ad leaves the container untouched.
     */
    public final void bindAd(MessageActionHost holder, NativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }

        NativeAdView adView =
                (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_banner_layout,
                        holder.binding.adsAndShimmer, false);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        LibFrameLayout.bindNativeAd(nativeAd, adView);
        ViewGroup containerView = holder.binding.adsAndShimmer;
        // Clearing first removes the shimmer that onBindViewHolder inflated into this container,
        // along with any ad left from an earlier bind of a recycled holder.
        containerView.removeAllViews();
        containerView.addView(adView);
        if (!adShown) {
            adShown = true;
        }
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null entries, meaning the pinned-strip sentinel, map to type 1, and every model maps to
        // type 2. onCreateViewHolder uses this type to choose the layout.
        return this.messages.get(position) == null ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The type comes from the holder's current adapter position, as do most of the model
        // lookups below. The ad slot check, the draft lookup and the selection listener use the
        // position argument i instead.
        int itemViewType = this.getItemViewType(viewHolder.getAdapterPosition());
        if (itemViewType == 1) {
            PinViewHolder holder = (PinViewHolder) viewHolder;
            ArrayList list = this.pinList;
            // A new ChatAdapter (mode 1) over the current pinList is built each time the pinned row
            // is bound; its listener is the media list its long-press preview fills.
            this.adapter = new ChatAdapter();
            this.adapter.context = this.activity;
            this.adapter.items = list;
            this.adapter.listener = this.pinnedItems;
            ConversationClickListener binding = holder.binding;
            ((RecyclerView) binding.pinRecycler).setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
            RecyclerView recyclerView = (RecyclerView) binding.pinRecycler;
            RecyclerViewUtils.configure(recyclerView, 1);
            recyclerView.setAdapter(this.adapter);
        } else if (itemViewType == 2) {
            MessageActionHost holder = (MessageActionHost) viewHolder;
            // The ad settings object is a static field on the splash activity and is created here
            // when it is still null.
            if (AGMG_SplashActivity.adSettings == null) {
                AGMG_SplashActivity.adSettings = new ObjectDispatcher(this.activity);
            }


            if (AGMG_SplashActivity.adSettings.isAppAds()) {
                // The ad goes on the first message row: position 1 when the sentinel takes
                // position 0, otherwise position 0. Every other row hides its ad area, because
                // recycled holders keep whatever visibility they had before.
                if (!this.pinList.isEmpty()) {
                    if (i == 1) {
                        holder.binding.adsLayout.setVisibility(View.VISIBLE);
                        holder.binding.adsAndShimmer.setVisibility(View.VISIBLE);

                        // The shimmer is a loading placeholder inside the ad container. bindAd
                        // replaces it when nativeAd is set; otherwise the shimmer stays visible.
                        View.inflate(activity, R.layout.ad_native_banner_shimmer, holder.binding.adsAndShimmer);
                        this.bindAd(holder, this.nativeAd);
                        if (!adShown) {
                            if (nativeAd != null) adShown = true;
                        }
                    } else {
                        holder.binding.adsLayout.setVisibility(View.GONE);
                    }

                } else {
                    if (i == 0) {
                        holder.binding.adsLayout.setVisibility(View.VISIBLE);
                        holder.binding.adsAndShimmer.setVisibility(View.VISIBLE);

                        View.inflate(activity, R.layout.ad_native_banner_shimmer, holder.binding.adsAndShimmer);


                        this.bindAd(holder, this.nativeAd);
                        if (!adShown) {
                            if (nativeAd != null) adShown = true;
                        }
                    } else {
                        holder.binding.adsLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // When isAppAds returns false, no row shows the ad area.
                holder.binding.adsLayout.setVisibility(View.GONE);
            }


            try {
                holder.binding.dataLayout.setVisibility(View.VISIBLE);
                // The label is Today or Yesterday on an exact string match with the constructor's
                // dates; any other date string is shown as stored.
                String dateText = ((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getDate().equals(this.todayDate)
                        ? "Today"
                        : this.yesterdayDate.equals(((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getDate())
                        ? "Yesterday" : ((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getDate();
                String address = ((AGMG_MessageModel) this.messages.get(i)).getAddress();
                // A non-empty draft stored under the conversation's address replaces the preview
                // text, prefixed with the draft label and shown in red. Without a draft, the
                // message body is shown in gray.
                if (DraftStore.getPreferences(activity).getString(address, "").isEmpty()) {
                    holder.binding.message.setText(((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getBody());
                    holder.binding.message.setTextColor(activity.getColor(R.color.gray));
                } else {
                    (holder.binding.message).setText(activity.getString(R.string.draft) + " " + DraftStore.getPreferences(activity).getString(((AGMG_MessageModel) this.messages.get(i)).getAddress(), ""));
                    (holder.binding.message).setTextColor(activity.getColor(R.color.red_dark));
                }
                (holder.binding.copyCodeLayout).setVisibility(View.GONE);
                // The copy-code chip was hidden just above, so it stays hidden for a null body.
                // Because && binds tighter than ||, the test is (containsCode and " otp") or
                // "verification code" or a leading "<#>", all checked on the lowercased body. The
                // last two cases match even when containsCode is false. When the chip shows, it
                // offers the result of OtpUtils.extractCode.
                String messageBody = ((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getBody();
                if (messageBody != null) {
                    if (OtpUtils.containsCode(messageBody) && messageBody.toLowerCase().contains(" otp") || (messageBody.toLowerCase().contains("verification code")) || (messageBody.toLowerCase().startsWith("<#>"))) {
                        (holder.binding.copyCodeLayout).setVisibility(View.VISIBLE);
                        (holder.binding.codeText).setText(activity.getText(R.string.copy) + " '" + OtpUtils.extractCode(messageBody) + "'");
                    } else {
                        (holder.binding.copyCodeLayout).setVisibility(View.GONE);
                    }
                }
                (holder.binding.contactName).setText(((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getAddress());
                (holder.binding.date).setText(dateText);
                // A pin value of 2 switches the action label from Pin to Restore.
                if (((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getPin() != 2) {
                    (holder.binding.pin).setText(activity.getText(R.string.pin));
                } else {
                    (holder.binding.pin).setText(activity.getText(R.string.restore));
                }
                // An alert value of 1 switches the action label to the unhide text; any other
                // value shows hide alert.
                if (((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getAlert() == 1) {
                    (holder.binding.hideAlert).setText(activity.getText(R.string.unhide_alert));
                } else {
                    (holder.binding.hideAlert).setText(activity.getText(R.string.hide_alert));
                }

                // Avatar source, in order: the stored bitmap; the default icon for names
                // containing a comma; the photo, loaded only while the activity is neither
                // destroyed nor finishing; otherwise the default icon.
                Bitmap bitmap = ((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getBitmap();


                if (bitmap != null) {
                    Glide.with(activity).as(Drawable.class).load(((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getBitmap()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(ContextCompat.getDrawable(this.activity, R.drawable.iv_user_single)).into(holder.binding.contactImage);
                } else if (((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getName().contains(",")) {
                    Glide.with(activity).load(ContextCompat.getDrawable(this.activity, R.drawable.iv_user_single)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.contactImage);
                } else if (((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getPhoto() != null && this.activity != null) {
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        Glide.with(activity).load(((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getPhoto()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(ContextCompat.getDrawable(this.activity, R.drawable.iv_user_single)).into(holder.binding.contactImage);
                    } else {
                        Glide.with(activity).load(ContextCompat.getDrawable(this.activity, R.drawable.iv_user_single)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.contactImage);
                    }
                } else {
                    Glide.with(activity).load(ContextCompat.getDrawable(this.activity, R.drawable.iv_user_single)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.contactImage);
                }

                // Selection state lives in static fields on the main activity, so every row reads
                // the same mode. Swiping is disabled while selecting so the row actions can't
                // open.
                if (AGMG_MainActivity.isSelectionMode) {
                    (holder.binding.swipeLayout).setSwipeEnabled(false);
                    // Selection type 0 shows a per-row check. Membership is tested with contains,
                    // which matches models by equals. The unselected icon is tinted black, and the
                    // tint is cleared for the selected icon. Other selection types show the pin
                    // marker and hide the arrow and the date.
                    if (AGMG_MainActivity.selectionType == 0) {
                        holder.binding.selected.setVisibility(View.VISIBLE);
                        (holder.binding.arrow).setVisibility(View.GONE);
                        holder.binding.unreadDot.setVisibility(View.GONE);
                        if (AGMG_MainActivity.selectedMessages.contains(this.messages.get(viewHolder.getAdapterPosition()))) {
                            holder.binding.selected.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.iv_selected));
                            holder.binding.selected.clearColorFilter();
                        } else {
                            holder.binding.selected.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.iv_unselected));
                            holder.binding.selected.setColorFilter(ContextCompat.getColor(this.activity, R.color.black), PorterDuff.Mode.SRC_IN);
                        }
                    } else {
                        (holder.binding.pinView).setVisibility(View.VISIBLE);
                        (holder.binding.arrow).setVisibility(View.GONE);
                        (holder.binding.date).setVisibility(View.GONE);
                    }
                } else {
                    (holder.binding.swipeLayout).setSwipeEnabled(true);
                    (holder.binding.date).setVisibility(View.VISIBLE);
                    (holder.binding.selected).setVisibility(View.GONE);
                    (holder.binding.pinView).setVisibility(View.GONE);
                    (holder.binding.arrow).setVisibility(View.VISIBLE);
                    // Outside selection mode, the views the selection branches hid are restored,
                    // since a recycled holder keeps its last state. Any read value above zero
                    // shows the unread dot.
                    if (((AGMG_MessageModel) this.messages.get(viewHolder.getAdapterPosition())).getRead() > 0) {
                        holder.binding.unreadDot.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.unreadDot.setVisibility(View.GONE);
                    }
                }

                (holder.binding.pinView).setOnClickListener(new MessageClickListener(this, viewHolder, 0));
                (holder.binding.dragItem).setOnClickListener(new MessageSelectionTask(i, holder, this, viewHolder));
                (holder.binding.copyCodeLayout).setOnClickListener(new MessageClickListener(this, viewHolder, 1));
                (holder.binding.dragItem).setOnLongClickListener(new MessageLongClickListener3(this, viewHolder, holder));
                (holder.binding.delete).setOnClickListener(new ButtonListener(0, holder, this, viewHolder));
                (holder.binding.hideAlert).setOnClickListener(new ButtonListener(1, holder, this, viewHolder));
                (holder.binding.pin).setOnClickListener(new ButtonListener(2, holder, this, viewHolder));

            } catch (Resources.NotFoundException e) {
                // Only missing resources are caught and logged, which leaves the row partly bound.
                // Any other exception from the lookups above propagates to the caller.
                Log.e("TAG", "onBindViewHolder: " + e.getMessage());
            }
        }
    }

    /**
     * Type 1 builds the pinned-strip holder and type 2 the message-row holder. Any other type
     * leaves holder null, so Objects.requireNonNull at the end throws NullPointerException.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder holder = null;
        if (i == 1) {
            View inflate = MessageHelper.inflate(parent, R.layout.item_pinlay, parent, false);
            int id = R.id.pin_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.pin_recycler);
            if (recyclerView == null) {
                // getResourceName gives the full package:type/entry name of the missing view for
                // the exception message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            // The layout root is cast directly, so it must be a CircularRevealLinearLayout or the
            // cast throws ClassCastException.
            CircularRevealLinearLayout linearLayout = (CircularRevealLinearLayout) inflate;
            ConversationClickListener conversationClickListenerObject = new ConversationClickListener(linearLayout, recyclerView);
            PinViewHolder pinViewHolderObject = new PinViewHolder(linearLayout);
            pinViewHolderObject.binding = conversationClickListenerObject;
            holder = pinViewHolderObject;
        } else if (i == 2) {
            View inflate = MessageHelper.inflate(parent, R.layout.item_message, parent, false);
            // Each lookup stores its id before searching, so when a view is missing the exception
            // below names that exact view. For example, if R.id.date is absent, id still holds
            // R.id.date when the chain falls through to holder = null.
            int id = R.id.DataLayout;
            CircularRevealLinearLayout circularRevealLinearLayout = (CircularRevealLinearLayout) ViewFinder.findChildViewById(inflate, R.id.DataLayout);
            if (circularRevealLinearLayout != null) {
                id = R.id.adsAndShimmer;
                LibFrameLayout libFrameLayout = (LibFrameLayout) ViewFinder.findChildViewById(inflate, R.id.adsAndShimmer);
                if (libFrameLayout != null) {
                    id = R.id.adsLayout;
                    CircularRevealLinearLayout circularRevealLinearLayout2 = (CircularRevealLinearLayout) ViewFinder.findChildViewById(inflate, R.id.adsLayout);
                    if (circularRevealLinearLayout2 != null) {
                        id = R.id.arrow;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(inflate, R.id.arrow);
                        if (shapeableImageView != null) {
                            id = R.id.codeText;
                            AGMG_CustomTextView customTextView2 = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.codeText);
                            if (customTextView2 != null) {
                                id = R.id.contact_name;
                                AGMG_CustomTextView customTextView = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.contact_name);
                                if (customTextView != null) {
                                    id = R.id.copyCodeLayout;
                                    CircularRevealLinearLayout circularRevealLinearLayout3 = (CircularRevealLinearLayout) ViewFinder.findChildViewById(inflate, R.id.copyCodeLayout);
                                    if (circularRevealLinearLayout3 != null) {
                                        id = R.id.date;
                                        AGMG_CustomTextView customTextView3 = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.date);
                                        if (customTextView3 != null) {
                                            id = R.id.delete;
                                            AGMG_CustomTextView customTextView4 = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.delete);
                                            if (customTextView4 != null) {
                                                id = R.id.drag_item;
                                                CircularRevealLinearLayout linearLayout2 = (CircularRevealLinearLayout) ViewFinder.findChildViewById(inflate, R.id.drag_item);
                                                if (linearLayout2 != null) {
                                                    id = R.id.hide_alert;
                                                    AGMG_CustomTextView customTextView6 = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, R.id.hide_alert);
                                                    if (customTextView6 != null) {
                                                        id = com.karumi.dexter.R.id.message;
                                                        AGMG_CustomTextView customTextView7 = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, com.karumi.dexter.R.id.message);
                                                        if (customTextView7 != null) {
                                                            id = R.id.p1_1;
                                                            CircleImageView circleImageView4 = (CircleImageView) ViewFinder.findChildViewById(inflate, R.id.p1_1);
                                                            if (circleImageView4 != null) {
                                                                id = com.karumi.dexter.R.id.pin;
                                                                AGMG_CustomTextView customTextView14 = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, com.karumi.dexter.R.id.pin);
                                                                if (customTextView14 != null) {
                                                                    id = R.id.pin_view;
                                                                    CircleImageView circleImageView5 = (CircleImageView) ViewFinder.findChildViewById(inflate, R.id.pin_view);
                                                                    if (circleImageView5 != null) {
                                                                        // The root is cast only after the first thirteen
                                                                        // views were found, so a wrong root type fails at
                                                                        // this point rather than at the start.
                                                                        CircularRevealLinearLayout circularRevealLinearLayout4 = (CircularRevealLinearLayout) inflate;
                                                                        id = com.karumi.dexter.R.id.selected;
                                                                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildViewById(inflate, com.karumi.dexter.R.id.selected);
                                                                        if (shapeableImageView2 != null) {
                                                                            id = R.id.swipe_layout;
                                                                            AGMG_SwipeLayout aGMGSwipeLayout = (AGMG_SwipeLayout) ViewFinder.findChildViewById(inflate, R.id.swipe_layout);
                                                                            if (aGMGSwipeLayout != null) {
                                                                                id = R.id.unread_dot;
                                                                                ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewFinder.findChildViewById(inflate, R.id.unread_dot);
                                                                                if (shapeableImageView3 != null) {

                                                                                    // The root and the eighteen looked-up views go into
                                                                                    // one binding object, which onBindViewHolder reads
                                                                                    // through holder.binding.
                                                                                    ItemBinding2 itemBinding2Object = new ItemBinding2(circularRevealLinearLayout4, circularRevealLinearLayout, libFrameLayout, circularRevealLinearLayout2, shapeableImageView, customTextView2, customTextView, circularRevealLinearLayout3, customTextView3, customTextView4, linearLayout2, customTextView6, customTextView7, circleImageView4, customTextView14, circleImageView5, shapeableImageView2, aGMGSwipeLayout, shapeableImageView3);
                                                                                    MessageActionHost messageActionHost = new MessageActionHost(circularRevealLinearLayout4);
                                                                                    messageActionHost.binding = itemBinding2Object;
                                                                                    holder = messageActionHost;
                                                                                } else {
                                                                                    holder = null;
                                                                                }
                                                                            } else {
                                                                                holder = null;
                                                                            }
                                                                        } else {
                                                                            holder = null;
                                                                        }
                                                                    } else {
                                                                        holder = null;
                                                                    }
                                                                } else {
                                                                    holder = null;
                                                                }
                                                            } else {
                                                                holder = null;
                                                            }
                                                        } else {
                                                            holder = null;
                                                        }
                                                    } else {
                                                        holder = null;
                                                    }
                                                } else {
                                                    holder = null;
                                                }
                                            } else {
                                                holder = null;
                                            }
                                        } else {
                                            holder = null;
                                        }
                                    } else {
                                        holder = null;
                                    }
                                } else {
                                    holder = null;
                                }
                            } else {
                                holder = null;
                            }
                        } else {
                            holder = null;
                        }
                    } else {
                        holder = null;
                    }
                } else {
                    holder = null;
                }
            } else {
                holder = null;
            }
            // Reached as null only when one lookup in the type-2 chain failed; id then names that
            // view.
            if (holder == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
        }

        // Fails for any view type other than 1 or 2, because holder was never assigned for those.
        Objects.requireNonNull(holder);
        return holder;
    }

    // Reads word/score pairs from the bundled spam keyword list.
    private void populateSpamKeywords(Context context) {
        // Each line is split on whitespace and read two tokens at a time, so "win 5" gives key win
        // and value 5. If a line holds several pairs, only the last pair is stored.
        HashMap<String, Integer> keyWords = new HashMap<>();
        try {
            InputStream inputStream = context.getAssets().open("spam_keywords.txt");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line, key = "";
            int value = 0;
            while ((line = bufferedReader.readLine()) != null) {
                StringTokenizer stringTokenizer = new StringTokenizer(line);
                while (stringTokenizer.hasMoreElements()) {
                    key = stringTokenizer.nextElement().toString();
                    // A line with an odd number of tokens makes nextElement throw, and a
                    // non-numeric score throws NumberFormatException. Either exception reaches the
                    // catch below and ends the whole read, keeping only the pairs already stored.
                    value = Integer.parseInt(stringTokenizer.nextElement().toString());
                }
                // An empty line yields no tokens, so key and value keep the last pair read and put
                // writes that pair again.
                keyWords.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
