/*
 * IOException signalling an HTTP failure, optionally carrying a status code and a cause.
 */
package unnamed;

import java.io.IOException;

public final class HttpException extends IOException {
    public HttpException(String str) {
        super(str);
    }

    public HttpException(String str, int i, IOException cause) {
        super(str + ", status code: " + i, cause);
    }
}
