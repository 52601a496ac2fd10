/*
 * Reads every event from the calendar provider in start-time order, groups them by formatted day
 * and gives the groups to an EventAdapter on a vertical list. The adapter receives
 * SelectionListener kind 1 for row taps. The action view returns whatever selectedEvent holds at
 * the moment it is tapped.
 */
package com.lanmetor.messages.smstexting.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandlerModel;
import com.lanmetor.messages.smstexting.model.AGMG_EventList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.EventAdapter;
import unnamed.SelectionListener;

/** Lists the calendar's events grouped by day; the picked one goes back to the compose sheet (112) as "data". */
public class AGMG_DateCalenderActivity extends BaseActivity {
    public Binding binding;
    /**
     * Returned as the "data" extra when the action view is tapped; it starts as null and is
     * returned as null if nothing has set it.
     */
    public AGMG_EventHandlerModel selectedEvent;

    /**
     * A hand-built holder for the two views the screen uses, filled by findViewById in onCreate
     * after the layout is set.
     */
    public static final class Binding {
        public RecyclerView rvDateEvents;
        public AGMG_CustomTextView selectionActionView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_calender);
        binding = new Binding();
        binding.rvDateEvents = findViewById(R.id.rvDateEvents);
        binding.selectionActionView = findViewById(R.id.selectionActionView);
        EventAdapter adapter = new EventAdapter();
        adapter.activity = this;
        adapter.offset = -1;
        adapter.listener = new SelectionListener(this, 1);
        // Events are read synchronously, before the list gets its layout manager and adapter.
        adapter.events = loadEvents();
        binding.rvDateEvents.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDateEvents.setAdapter(adapter);
        binding.selectionActionView.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("data", selectedEvent));
            finish();
        });
    }

    private ArrayList<AGMG_EventList> loadEvents() {
        LinkedHashMap<String, ArrayList<AGMG_EventHandlerModel>> days = new LinkedHashMap<>();
        // The projection order fixes the column indexes used below: 0 id, 1 title, 2 description,
        // 3 start time in milliseconds.
        String[] projection = {CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART};
        // Day key: two-digit day, the short month name in the device locale and a four-digit year;
        // events whose starts fall on the same local day get the same key.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // try-with-resources closes the cursor, the loop tolerates a null cursor, and ascending
        // DTSTART keeps days and events in time order.
        try (Cursor cursor = getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, null, null, CalendarContract.Events.DTSTART + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                long start = cursor.getLong(3);
                String day = format.format(new Date(start));
                // The formatted day serves both as the group key and as the event's date, and the
                // raw start milliseconds go along as a string.
                AGMG_EventHandlerModel event = new AGMG_EventHandlerModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2), day, String.valueOf(start));
                // A LinkedHashMap keeps days in first-seen order, which under the ascending sort
                // is chronological; all events on one day share a single list.
                if (!days.containsKey(day)) days.put(day, new ArrayList<>());
                days.get(day).add(event);
            }
        }
        ArrayList<AGMG_EventList> groups = new ArrayList<>();
        // Each group's second field is its first event's date, which equals the key; a list exists
        // only after its first event was added, so get(0) always finds an element.
        for (String day : days.keySet()) groups.add(new AGMG_EventList(day, days.get(day).get(0).getDate(), days.get(day)));
        return groups;
    }
}
