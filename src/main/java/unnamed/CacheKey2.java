/*
 * Cache-key contract: keys write themselves into a MessageDigest and define equals and hashCode;
 * CHARSET fixes UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey2 {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
