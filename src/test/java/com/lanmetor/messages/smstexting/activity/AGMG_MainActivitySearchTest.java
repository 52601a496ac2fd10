package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AGMG_MainActivitySearchTest {
    @Before
    public void providers() {
        TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TestTelephonyProvider.class, "mms-sms");
    }

    @After
    public void reset() {
        TestTelephonyProvider.db = null;
    }

    private static void sms(long thread, String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("thread_id", thread);
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), values);
    }

    private static ArrayList<Long> threads(ArrayList list) {
        ArrayList<Long> ids = new ArrayList<>();
        for (Object o : list) ids.add(((AGMG_MessageModel) o).getThreadId());
        return ids;
    }

    /** J10: the inbox search keeps the conversations whose name, number or text holds the query. */
    @Test
    public void searchFiltersConversationsByNameAndNumber() {
        sms(1, "+15550001", "see you", 1000);
        sms(2, "+15550002", "lunch?", 2000);
        AGMG_MainActivity activity = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        ((AGMG_MessageModel) activity.messageList.get(0)).setName("Bob");

        activity.binding.searchInput.setText("BOB");
        assertEquals(Arrays.asList(2L), threads(activity.filteredConversations));
        assertEquals(View.VISIBLE, activity.binding.searchClearButton.getVisibility());

        activity.binding.searchInput.setText("0001");
        assertEquals(Arrays.asList(1L), threads(activity.filteredConversations));

        activity.binding.searchInput.setText("nobody");
        assertEquals(0, activity.filteredConversations.size());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());

        activity.binding.searchInput.setText("");
        assertEquals(View.GONE, activity.binding.searchClearButton.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertEquals(Arrays.asList(2L, 1L), threads(activity.messageList));
    }
}
