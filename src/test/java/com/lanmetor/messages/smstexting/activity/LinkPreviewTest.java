/*
 * Checks that a link inside a received SMS becomes a preview built from the page's og:title,
 * og:description and og:image, and that tapping the preview opens the link. The test starts a JDK
 * HttpServer on a free local port and puts its /page URL into the static link field. LinkStore
 * then returns that link inside the body of thread 7's only message under the "mms-sms" authority.
 * The preview shows up only after the screen is built, so the test polls the list until it
 * appears. stop() shuts the server after the test.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LinkPreviewTest {
    /**
     * Static because Robolectric builds LinkStore itself and cannot pass it the URL. It must be
     * set before the provider is first queried.
     */
    static String link;
    /**
     * Created inside the test and stopped in stop() after it.
     */
    HttpServer server;

    /** content://mms-sms: thread 7 holds one received SMS carrying a link. */
    public static class LinkStore extends AGMG_TextMessageActivityTest.ThreadStore {
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            // Only queries for thread 7 that project more than one column get the row. Every other
            // query gets an empty cursor with the requested columns.
            if (uri.getPath().endsWith("/7") && p.length > 1) {
                // The link sits between other words, so it has to be found inside the text, not
                // taken as the whole body.
                c.addRow(row(p, 1, "1", System.currentTimeMillis(), "look at " + link + " today"));
            }
            return c;
        }
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** A message with a link shows the title, description and picture of the page it points at (served on this machine). */
    @Test
    public void linkInMessageShowsPageTitle() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the link.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            // The <title> says "other" while og:title says "Spring Fair", so the asserted title
            // shows that og:title wins. og:image is a relative path, so the picture must be
            // fetched relative to the page's address.
            byte[] html = ("<html><head><meta property=\"og:title\" content=\"Spring Fair\"><meta property=\"og:description\" content=\"Stalls and music\">"
                    + "<meta property=\"og:image\" content=\"/fair.png\"><title>other</title></head><body><p>Stalls</p></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // The length is declared up front, so the body written must be exactly html.length
            // bytes.
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        server.createContext("/fair.png", exchange -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A 20 by 10 PNG created on the spot is served as the page's picture.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // Built after start() so it carries the port actually bound.
        link = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
        Robolectric.setupContentProvider(LinkStore.class, "mms-sms");
        AGMG_MessageModel model = new AGMG_MessageModel();
        // Thread id 7 matches the only path LinkStore answers with a message.
        model.setThreadId(7L);
        model.setAddress("5550100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AGMG_TextMessageActivity.class).putExtra("data", model);
        AGMG_TextMessageActivity activity = Robolectric.buildActivity(AGMG_TextMessageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView preview = null;
        // Polls up to 500 times with 10 ms sleeps, about five seconds, until the first row's
        // preview title is visible. Each pass idles the main looper and lays the list out again,
        // so a rebound row is picked up.
        for (int i = 0; i < 500 && (preview == null || preview.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            // The first child is the only message row, since LinkStore returns one message.
            preview = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.link_preview_receive) : null;
        }
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("Spring Fair", preview.getText().toString());
        TextView description = list.getChildAt(0).findViewById(R.id.link_preview_receive_description);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("Stalls and music", description.getText().toString());
        View picture = list.getChildAt(0).findViewById(R.id.link_preview_receive_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertTrue(AttachmentRowsTest.shown(picture));

        preview.performClick();
        // Tapping the preview title starts an activity whose data is the link's URI.
        assertEquals(Uri.parse(link), shadowOf(activity).getNextStartedActivity().getData());
    }
}
