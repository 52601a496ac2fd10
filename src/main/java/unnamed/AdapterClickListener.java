/*
 * Click handler for RecyclerView rows that does one of two jobs, chosen by mode. Mode 0 removes a
 * chip and then runs an Action. Other modes copy a media item string into the MediaListAdapter's
 * host, which is cast to TextSink.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AdapterClickListener implements View.OnClickListener {
    public final Object viewHolder;
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final int mode;

    /**
     * Always sets mode 0; the viewHolder field then holds the Action instead of a ViewHolder.
     */
    public AdapterClickListener(ChipsAdapter adapter, int position, Action action) {
        this.mode = 0;
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = action;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            // The chip is removed before the action runs, so the action sees the adapter without
            // it.
            case 0:
                ((ChipsAdapter)adapter).removeChip(position);
                ((Action)viewHolder).perform();
                break;
            case 1:
                {
                    MediaListAdapter media = (MediaListAdapter)adapter;
                    media.getClass();
                    ((ItemViewHolder6)viewHolder).getAdapterPosition();
                    // Mode 1 reads from an ArrayList. The item comes from the position captured at
                    // construction, not from the holder's current adapter position.
                    String item = ((ArrayList<String>)media.data).get(position);
                    ((TextSink)media.host).append(item);
                    break;
                }
            default:
                {
                    MediaListAdapter media = (MediaListAdapter)adapter;
                    media.getClass();
                    ((ItemViewHolder7)viewHolder).getAdapterPosition();
                    // Any mode other than 0 or 1 reads the adapter data as a String array. A
                    // position past its end throws.
                    String item = ((String[])media.data)[position];
                    ((TextSink)media.host).append(item);
                    break;
                }
        }
    }

    /**
     * The caller supplies mode. With mode 0 the holder here would be cast to Action on click.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }
}
