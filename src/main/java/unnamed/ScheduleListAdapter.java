package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;

import java.util.List;

/** Scheduled message rows (item_schedule): recipient name, text and due time. */
public final class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.ScheduleHolder> {
    public List items;

    public ScheduleListAdapter(List items) {
        this.items = items;
    }

    @Override
    public ScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(ScheduleHolder holder, int position) {
        AGMG_TextScheduleModel model = (AGMG_TextScheduleModel) items.get(position);
        holder.name.setText(model.getName());
        holder.message.setText(model.getMessage());
        holder.date.setText(DateUtils.formatDateTime(holder.itemView.getContext(), Long.parseLong(model.getTime()),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ScheduleHolder extends RecyclerView.ViewHolder {
        final TextView name, message, date;

        ScheduleHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            message = view.findViewById(R.id.message);
            date = view.findViewById(R.id.date);
        }
    }
}
