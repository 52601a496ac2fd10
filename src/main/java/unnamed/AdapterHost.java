package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A group's members as a list (the info sheet's dial dialog): each row shows a name and its number
 * and tells the listener which row was tapped (ClickHandler2 kind 1; kind 6 reads a group listener).
 */
public class AdapterHost extends RecyclerView.Adapter<ItemViewHolder> {
    public Object listener;
    public Context context;
    public String[] numbers;
    public String[] names;

    public AdapterHost(Context context, String[] numbers, String[] names, ItemClickCallback listener) {
        this.context = context;
        this.numbers = numbers;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(names[position]);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(numbers[position]);
        holder.itemView.setOnClickListener(new ClickHandler2(1, this, holder));
    }

    @Override
    public int getItemCount() {
        return numbers == null ? 0 : numbers.length;
    }
}
