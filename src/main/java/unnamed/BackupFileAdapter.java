/*
 * Shows backup file models in a list, binding each row from a model and reporting the tapped model
 * through BackupItemListener. A HostCallback can stand in for the listener, since the second
 * constructor wraps its onItemSelected. The list is kept by reference, so the caller changes it
 * and then notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_FileItemBackupModel;

import java.util.List;

/** Backup file rows (item_recycler_view_file): icon, name, size and date; a tap goes to the listener. */
public final class BackupFileAdapter extends RecyclerView.Adapter<BackupFileAdapter.FileHolder> {
    public final Context context;
    public final List<AGMG_FileItemBackupModel> items;
    public final BackupItemListener listener;

    public BackupFileAdapter(Context context, List<AGMG_FileItemBackupModel> items, BackupItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public BackupFileAdapter(Context context, List<AGMG_FileItemBackupModel> items, HostCallback host) {
        // The cast gives the method reference its target type and so selects the first
        // constructor; each tap then calls host.onItemSelected with the model.
        this(context, items, (BackupItemListener) host::onItemSelected);
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        AGMG_FileItemBackupModel model = items.get(position);
        // The model's image is a drawable name, so "ic_zip", for example, resolves to
        // drawable/ic_zip in this package; getIdentifier returns 0 when no drawable matches.
        holder.icon.setImageResource(context.getResources().getIdentifier("drawable/" + model.getImage(), null, context.getPackageName()));
        holder.name.setText(model.getName());
        holder.data.setText(model.getData());
        holder.date.setText(model.getDate());
        // The listener captures this row's model at bind time, so a recycled holder reports
        // whichever model it was last bound to.
        holder.row.setOnClickListener(v -> listener.onItemClick(model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class FileHolder extends RecyclerView.ViewHolder {
        final TextView name, data, date;
        final ImageView icon;
        final View row;

        FileHolder(View view) {
            super(view);
            name = view.findViewById(R.id.TextView01);
            data = view.findViewById(R.id.TextView02);
            date = view.findViewById(R.id.TextViewDate);
            icon = view.findViewById(R.id.fd_Icon1);
            row = view.findViewById(R.id.relativeLayout);
        }
    }
}
