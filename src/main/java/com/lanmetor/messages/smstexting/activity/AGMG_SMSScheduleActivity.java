/*
 * onCreate creates the list and adapter once. onResume refills that same list object from
 * TextMessageDatabase, so the adapter, which holds the reference, shows the new rows. Each refill
 * also switches between the list and the empty view.
 */
package com.lanmetor.messages.smstexting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.ScheduleBinding;
import unnamed.MultiTypeAdapter;
import unnamed.TextMessageDatabase;
import unnamed.ViewClickListener;

/** Lists the scheduled messages of the Schedule table, or the empty view when there are none. */
public class AGMG_SMSScheduleActivity extends BaseActivity {
    public static int initMarker;
    public static int scheduleId;
    public ScheduleBinding binding;
    public TextMessageDatabase database;
    public ArrayList scheduleList = new ArrayList();
    public MultiTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        InsetsHelper.setInsetsListener(binding.root, new InsetsListener(0));
        binding.backButton.setOnClickListener(new ViewClickListener(this, 12));
        database = new TextMessageDatabase(this);
        // The adapter is given scheduleList itself, so the clear and addAll in onResume change
        // what it shows without a new adapter.
        adapter = new MultiTypeAdapter(this, scheduleList, this, 4);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up schedules added or removed on other screens, and
        // clearing first prevents duplicates.
        scheduleList.clear();
        scheduleList.addAll(database.getAllSchedules());
        boolean empty = scheduleList.isEmpty();
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Notified only after the list has been fully replaced, so the adapter never draws a
        // half-filled list.
        adapter.notifyDataSetChanged();
    }
}
