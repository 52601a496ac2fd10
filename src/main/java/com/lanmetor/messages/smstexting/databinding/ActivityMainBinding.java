/*
 * Inflates activity_main without a parent and looks up each view once by id. Fields assigned
 * together point at the same view. For example, recyclerView, listView, conversationList and
 * messageList are one RecyclerView, so a change made through one name shows through all.
 */
package com.lanmetor.messages.smstexting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanmetor.messages.smstexting.R;

/** View binding of activity_main (the inbox). Several callers name one view differently. */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final EditText searchInput;
    public final View searchClearButton;
    public final RecyclerView recyclerView, listView, conversationList, messageList;
    public final LinearLayout emptyView, emptyLayout;
    public final ProgressBar progressBar, loadingView;
    public final LinearLayout adLayout;
    public final View newMessageButton, homeButton;

    /**
     * findViewById returns null for an id absent from the layout, so any field may be null if the
     * layout lacks that id.
     */
    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        searchInput = root.findViewById(R.id.searchInput);
        searchClearButton = root.findViewById(R.id.searchClearButton);
        recyclerView = listView = conversationList = messageList = root.findViewById(R.id.recyclerView);
        emptyView = emptyLayout = root.findViewById(R.id.emptyView);
        progressBar = loadingView = root.findViewById(R.id.progressBar);
        adLayout = root.findViewById(R.id.adLayout);
        newMessageButton = root.findViewById(R.id.newMessageButton);
        homeButton = root.findViewById(R.id.homeButton);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout. Because no parent is given,
        // the caller must attach the root itself, for example with setContentView.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
