/*
 * Each constructor fills only its own fields. The binding constructor sets root and content and
 * leaves owner and handler null. The listener constructor sets owner and handler and leaves the
 * views null, so kind is the only field both set.
 */
package unnamed;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmetor.messages.smstexting.R;

/**
 * Two uses under one name: the quick-reply sheet's view binding (root and its list), and the
 * compose sheet's listener on its attachment strip (kind 2, with a main-thread handler).
 */
public final class Network2 implements ScrollViewListener {
    public View root, content;
    public final int kind;
    public Object owner;
    public Handler handler;

    public Network2(View root, View content, int kind, boolean attached) {
        this.root = root;
        this.content = content;
        this.kind = kind;
    }

    public Network2(int kind, Object owner, Handler handler) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
    }

    // --- fun tools: the text row binding of MediaListAdapter types 1/2 (item_simple_text: root and textView) ---
    public View textView;

    /**
     * Inflates without attaching to the parent, as RecyclerView rows require. It tags the binding
     * kind 21 and points textView at the same view as content.
     */
    public static Network2 inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_simple_text, parent, false);
        Network2 binding = new Network2(root, root.findViewById(R.id.textView), 21, false);
        binding.textView = binding.content;
        return binding;
    }

    // Nothing in the tree says what kind 2 does when the strip scrolls or stops.
    @Override
    public void onScrollChanged() {
    }

    @Override
    public void onScrollStopped() {
    }
}
