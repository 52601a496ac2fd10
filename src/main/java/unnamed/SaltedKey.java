/*
 * Wraps another cache key with an int salt, so one underlying key can yield a distinct cache entry
 * per salt. The digest, equals and hashCode all combine the wrapped key with the salt.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SaltedKey implements CacheKey2 {
    public final CacheKey2 key;
    public final int salt;

    public SaltedKey(int salt, CacheKey2 key) {
        this.salt = salt;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.key.updateDigest(messageDigest);
        // Salt bytes follow the inner key's bytes, big-endian by ByteBuffer default; e.g. salt 1
        // appends 00 00 00 01. Swapping these two steps changes every digest produced.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.salt).array());
    }

    @Override
    public final boolean equals(Object object) {
        boolean isSaltedKey = object instanceof SaltedKey;
        boolean result = false;
        if (isSaltedKey) {
            SaltedKey other = (SaltedKey)object;
            int otherSalt = other.salt;
            // Both parts must match: an equal key with a different salt is a different entry.
            if (this.salt == otherSalt && this.key.equals(other.key)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(this.key, this.salt);
    }
}
