package unnamed;

import java.io.IOException;

public interface L20 {

    /**
     * Both methods may throw IOException, and each receives the same options.
     */
    boolean a(Object source, lW options) throws IOException;

    I20 b(Object source, int target, int format, lW options) throws IOException;

}
