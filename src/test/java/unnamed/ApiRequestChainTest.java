/*
 * Serves an HTML page and two image headers from a local HttpServer on a free port, then runs
 * ApiRequestChain against it on the trampoline scheduler. The scheduler runs the chain's work on
 * the calling thread, so blockingFirst returns the first pair of preview and image list. The test
 * pins the fallback path taken when the page has no og: tags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.lanmetor.messages.smstexting.model.AGMG_ImageInfo;
import com.lanmetor.messages.smstexting.model.AGMG_PreviewData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

public class ApiRequestChainTest {
    /**
     * Created inside the test and stopped in stop.
     */
    HttpServer server;

    /**
     * Every request to the path gets status 200, the given Content-Type and a body of fixed
     * length.
     */
    void serve(String path, String type, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /**
     * A 24-byte buffer: the 16 fixed lead-in bytes, then width and height as big-endian ints
     * (ByteBuffer's default order) at offsets 16 and 20; png(100, 50) ends with
     * 0,0,0,100,0,0,0,50. A reader that takes the size from the header needs nothing further.
     */
    static byte[] png(int width, int height) {
        return ByteBuffer.allocate(24).put(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'})
                .putInt(width).putInt(height).array();
    }

    @After
    public void stop() {
        // Stops with no delay for open exchanges.
        server.stop(0);
    }

    /**
     * Without og: tags the preview falls back to the collapsed title, the first paragraph and the
     * page's img tags (relative ones resolved); the images come back largest first, one that is no image left out.
     */
    @Test
    public void pageWithoutOpenGraphFallsBackAndSortsImagesBySize() throws Exception {
        // Port 0 lets the system choose a free port; the actual port is read back for the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/small.png", "image/png", png(40, 40));
        serve("/big.png", "image/png", png(100, 50));
        // The title's newline and extra spaces must collapse to "My Page"; the first paragraph is
        // empty, so the description comes from the second.
        serve("/page", "text/html", ("<html><head><title>  My\n  Page </title></head><body><p></p><p>First words</p>"
                + "<img src=\"small.png\"><img src=\"/big.png\"><img src=\"/missing.png\"></body></html>").getBytes(StandardCharsets.UTF_8));
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        // A raw Map.Entry: the key is the preview data and the value is the image list.
        Map.Entry entry = (Map.Entry) new ApiRequestChain(new OkHttpClient(), Schedulers.trampoline()).observeValue(base + "/page").blockingFirst();

        AGMG_PreviewData data = (AGMG_PreviewData) entry.getKey();
        assertEquals("My Page", data.getTitle());
        assertEquals("First words", data.getDescription());
        assertEquals(base + "/page", data.getUrl());
        List images = (List) entry.getValue();
        // Two images, because the 404 one is dropped.
        assertEquals(2, images.size());
        assertEquals(base + "/big.png", ((AGMG_ImageInfo) images.get(0)).getSource());
        // 100×50 is listed before 40×40.
        assertEquals("40x40", ((AGMG_ImageInfo) images.get(1)).getDimension().toString());
    }
}
