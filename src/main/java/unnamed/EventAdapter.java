/*
 * Lists events grouped by date, one row per group, each showing the group's date above a nested
 * vertical list of its events. onCreateViewHolder inflates the row and requires both the date text
 * and the inner RecyclerView. onBindViewHolder fills in the date and gives the inner list a new
 * layout manager plus an EventAdapter2 for that group's entries.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_DateCalenderActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandlerModel;
import com.lanmetor.messages.smstexting.model.AGMG_EventList;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

import java.util.ArrayList;

public final class EventAdapter extends RecyclerView.Adapter {
    public int offset;
    public AGMG_DateCalenderActivity activity;
    /**
     * Holds AGMG_EventList groups and must be set before the list lays out, because getItemCount
     * reads its size directly.
     */
    public ArrayList events;
    public SelectionListener listener;

    @Override
    public final int getItemCount() {
        return events.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        ((AGMG_CustomTextView) contactViewHolder.adapterBinding.primary).setText(((AGMG_EventList) events.get(viewHolder.getAdapterPosition())).getOdate());
        RecyclerView recyclerView = (RecyclerView) contactViewHolder.adapterBinding.secondary;
        // The value 1 is LinearLayoutManager.VERTICAL, not reversed. Each bind installs a new
        // manager and adapter rather than reusing the ones from an earlier bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        RecyclerView recyclerView2 = (RecyclerView) contactViewHolder.adapterBinding.secondary;
        ArrayList<AGMG_EventHandlerModel> eventList = ((AGMG_EventList) events.get(i)).getEventList();
        SelectionListener selectionListener = new SelectionListener(this, 10);
        recyclerView2.setAdapter(new EventAdapter2(this.activity, i, eventList, selectionListener));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = MessageHelper.inflate(viewGroup, R.layout.item_event_new, viewGroup, false);
        // missingId records which lookup failed, so the exception names whichever of the date view
        // or the inner list is absent first.
        int missingId = R.id.date;
        AGMG_CustomTextView dateView = (AGMG_CustomTextView) ViewFinder.findChildViewById(view, missingId);
        if (dateView != null) {
            missingId = R.id.rvEvents;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvEvents);
            if (recyclerView != null) {
                ListenerContext listenerContext = new ListenerContext((CircularRevealLinearLayout) view, dateView, recyclerView, 22);
                ContactViewHolder holder = new ContactViewHolder(view);
                holder.adapterBinding = listenerContext;
                return holder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
