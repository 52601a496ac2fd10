/*
 * RecyclerView adapter that shows event models as rows, each with a name and a selection mark.
 * Each row's background depends on its position so that several rows read as one grouped block: a
 * top piece, middle pieces and a bottom piece, or a standalone shape when there is a single row.
 * selectedPosition marks the one chosen row. Each row's click goes to a ClickHandler built from
 * the row position, kind 1 and this adapter.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_DateCalenderActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandlerModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public final class EventAdapter2 extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final SelectionListener handler;
    public final AGMG_DateCalenderActivity activity;
    public final int itemLimit;
    public final ArrayList events;
    /**
     * Index of the row drawn with the selected icon; -1 matches no adapter position, so no row
     * starts out selected.
     */
    public int selectedPosition = -1;

    public EventAdapter2(AGMG_DateCalenderActivity act, int limit, ArrayList dashboardList, SelectionListener clickHandler) {

        super();
        activity = act;
        itemLimit = limit;
        events = dashboardList;
        handler = clickHandler;
        LayoutInflater.from(act);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = MessageHelper.inflate(parent, R.layout.item_event, parent, false);
        // i holds the id currently being looked up, so if a lookup returns null the error message
        // can name that id.
        int i = R.id.divider;
        // Each required child is checked in turn, and the first one that is missing skips the rest
        // and falls through to the exception below.
        View divider = ViewFinder.findChildById(inflate, R.id.divider);
        if (divider != null) {
            // The inflated root is itself the row layout and is passed to the binding twice, as
            // root and as main layout.
            CircularRevealLinearLayout eventMainLayout = (CircularRevealLinearLayout) inflate;
            i = R.id.event_name;
            AGMG_CustomTextView eventName = (AGMG_CustomTextView) ViewFinder.findChildById(inflate, R.id.event_name);
            if (eventName != null) {
                i = R.id.event_selected;
                ShapeableImageView eventSelected = (ShapeableImageView) ViewFinder.findChildById(inflate, R.id.event_selected);
                if (eventSelected != null) {
                    ItemBinding binding = new ItemBinding(eventMainLayout, divider, eventMainLayout, eventName, eventSelected);
                    BindingViewHolder2 holder = new BindingViewHolder2(eventMainLayout);
                    holder.binding = binding;
                    return holder;
                }
            }
        }

        // For example, if event_name is missing, i still holds R.id.event_name and the message
        // ends with its full resource name.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final int getItemCount() {
        return events.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int posi) {
        BindingViewHolder2 holder2 = ((BindingViewHolder2) holder);
        ((View) holder2.binding.divider).setVisibility(View.GONE);
        // With three events, position 0 gets event_top, 1 gets event_middle and 2 gets
        // event_bottom; a single event gets the plain event background.
        if (events.size() > 1) {
            if (holder.getAdapterPosition() == 0) {
                ((CircularRevealLinearLayout) holder2.binding.root).setBackground(ContextCompat.getDrawable(activity, R.drawable.event_top));
                ((View) holder2.binding.divider).setVisibility(View.VISIBLE);
            } else {
                if (holder.getAdapterPosition() == events.size() - 1) {
                    ((CircularRevealLinearLayout) holder2.binding.root).setBackground(ContextCompat.getDrawable(activity, R.drawable.event_bottom));
                } else {
                    ((CircularRevealLinearLayout) holder2.binding.root).setBackground(ContextCompat.getDrawable(activity, R.drawable.event_middle));
                    ((View) holder2.binding.divider).setVisibility(View.VISIBLE);
                }
            }
        } else {
            ((CircularRevealLinearLayout) holder2.binding.root).setBackground(ContextCompat.getDrawable(activity, R.drawable.event));
        }


        // The model, the background and the selection all use the holder's current adapter
        // position, while the click handler receives the posi argument.
        AGMG_EventHandlerModel event = (AGMG_EventHandlerModel) events.get(holder.getAdapterPosition());
        ((AGMG_CustomTextView) holder2.binding.eventName).setText(event.getEventname());

        ShapeableImageView eventSelected = (ShapeableImageView) holder2.binding.eventSelected;
        // In dark theme both icons are tinted, accent for the selected row and black for the
        // others; in light theme no tint is applied here.
        if (selectedPosition == holder.getAdapterPosition()) {
            eventSelected.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_song_selected));
            if (AGMG_MasterClass.isDarkTheme()) {
                eventSelected.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            }
        } else {
            eventSelected.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_unselected));
            if (AGMG_MasterClass.isDarkTheme()) {
                eventSelected.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
            }
        }
        // A new listener is created on every bind, so a click carries the position the row was
        // last bound at.
        holder.itemView.setOnClickListener(new ClickHandler(posi, 1, this));
    }
}
