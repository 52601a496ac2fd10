/*
 * One adapter with two modes, chosen by whether addresses is set. The addresses mode looks up a
 * contact name for each row, while the numbers mode shows names and numbers as given. Both modes
 * inflate the platform two-line row and attach a ClickHandler2 whose kind tells the handler which
 * mode the tap came from.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A group's members as a list. The info sheet's dial dialog lists names with their numbers and tells
 * an ItemClickCallback the tapped row (ClickHandler2 kind 1); the group sheet lists the members'
 * addresses and tells a ContactItemListener, which opens the member's page (ClickHandler2 kind 6).
 */
public class AdapterHost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Object listener;
    public Context context;
    public String[] numbers;
    public String[] names;

    // the group sheet's form: its activity, the members' addresses and photos
    public Context host;
    public String[] addresses;
    public String[] photos;

    /**
     * Leaves every field null. The addresses form must set host and addresses before binding;
     * otherwise the rows use the numbers mode and the count is zero.
     */
    public AdapterHost() {
    }

    public AdapterHost(Context context, String[] numbers, String[] names, ItemClickCallback listener) {
        this.context = context;
        this.numbers = numbers;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return addresses != null ? new DetailViewHolder(row) : new ItemViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(android.R.id.text1);
        TextView subtitle = holder.itemView.findViewById(android.R.id.text2);
        if (addresses != null) {
            String name = ContactInfoHelper.getContactName(addresses[position], host);
            // An empty or null lookup result falls back to the raw address as the title.
            title.setText(TextUtils.isEmpty(name) ? addresses[position] : name);
            subtitle.setText(addresses[position]);
            holder.itemView.setOnClickListener(new ClickHandler2(6, this, holder));
        } else {
            title.setText(names[position]);
            subtitle.setText(numbers[position]);
            holder.itemView.setOnClickListener(new ClickHandler2(1, this, holder));
        }
    }

    @Override
    public int getItemCount() {
        // addresses take precedence. In the numbers mode, names must be at least as long as
        // numbers, since onBindViewHolder indexes both by position.
        return addresses != null ? addresses.length : numbers == null ? 0 : numbers.length;
    }
}
