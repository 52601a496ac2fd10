// Stand-in for CameraX's minified capture-processor pipeline "Yl" (CameraX is not served):
// the members CameraTaskRunnable kind 18 reads.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class Yl {
    public final Object h = new Object();
    public boolean i, j;
    public RequestBundle g;
    public Sink b;

    public void e() {
    }

    public static class RequestBundle {
        public final Token token = new Token();

        public Token b() {
            return token;
        }
    }

    public static class Token {
        public final Map<Object, Object> a = new LinkedHashMap<>();
    }

    public interface Sink {
        void d(x60 images);
    }
}
