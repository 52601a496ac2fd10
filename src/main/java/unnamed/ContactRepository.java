package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Placeholder (helper C owns this class): the thread row adapter as the compose sheet builds it. */
public final class ContactRepository extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList messages;

    public ContactRepository(Activity activity, ArrayList messages, int mode, ArrayList mediaItems, AttachmentCallback attachmentCallback) {
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
