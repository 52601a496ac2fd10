/*
 * Checks the home-screen widget from both ends. Two conversations are written to the app's
 * TextMessageDatabase, and the widget service's RemoteViewsFactory must list them in descending
 * order of their sorted value. An OPEN broadcast to AGMG_MessageWidgetService must then start the
 * main screen and, on top of it, the conversation screen carrying the tapped conversation.
 */
package com.lanmetor.messages.smstexting.widgetservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.TextMessageDatabase;

@RunWith(RobolectricTestRunner.class)
public class AGMG_MessageWidgetServiceTest {

    /**
     * Builds a minimal conversation in which the address doubles as the name and ends the body, so
     * rows are told apart by address; sorted is the ordering key, so 2000 must come before 1000.
     */
    private static AGMG_MessageModel conversation(long thread, String address, long sorted) {
        AGMG_MessageModel m = new AGMG_MessageModel();
        m.setThreadId(thread);
        m.setAddress(address);
        m.setName(address);
        m.setBody("hi " + address);
        m.setDate("01/01/2020");
        m.setSorted(sorted);
        return m;
    }

    @Test
    public void widgetListsConversationsNewestFirstAndARowTapOpensMainThenTheThread() {
        Application app = RuntimeEnvironment.getApplication();
        TextMessageDatabase db = new TextMessageDatabase(app);
        db.insertConversation(conversation(1L, "+100", 1000L));
        db.insertConversation(conversation(2L, "+200", 2000L));

        // Only create() is run on the service, and the factory is taken from an empty intent.
        AGMG_WidgetService service = Robolectric.buildService(AGMG_WidgetService.class).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent());
        // The factory's onCreate is called by hand, as a widget host would call it, before any
        // count or row is read.
        factory.onCreate();
        assertEquals(2, factory.getCount());
        RemoteViews row = factory.getViewAt(0);
        FrameLayout parent = new FrameLayout(app);
        // Applies the RemoteViews into a throwaway parent, which inflates real views whose text
        // can be read.
        TextView name = row.apply(app, parent).findViewById(R.id.contact_name);
        // Thread 2, sorted 2000, comes first.
        assertEquals("+200", name.getText().toString());

        shadowOf(app).grantPermissions("android.permission.READ_SMS");
        // An explicit intent carries the OPEN action and the tapped conversation as a serializable
        // extra.
        app.sendBroadcast(new Intent(app, AGMG_MessageWidgetService.class).setAction("com.sms.mms.messages.OPEN")
                .putExtra("com.sms.mms.messages.EXTRA_DATA", conversation(2L, "+200", 2000L)));
        // Delivers the broadcast so that the activities it starts are recorded.
        ShadowLooper.idleMainLooper();

        // getNextStartedActivity hands back the last one started first: the thread, on top of Main.
        Intent thread = shadowOf(app).getNextStartedActivity();
        assertEquals(AGMG_TextMessageActivity.class.getName(), thread.getComponent().getClassName());
        // The thread id of the tapped row comes through in the "data" extra.
        assertEquals(Long.valueOf(2L), ((AGMG_MessageModel) thread.getSerializableExtra("data")).getThreadId());
        // Main comes out second, so it was started before the thread screen.
        assertEquals(AGMG_MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
