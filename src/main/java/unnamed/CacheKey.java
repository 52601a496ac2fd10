/*
 * Immutable key made of an Api, its options and a name, with value equality over all three fields
 * and a hash computed once in the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class CacheKey {
    @NonNull
    public final Api owner;
    @NonNull
    public final Api.ApiOptions settings;
    @NonNull
    public final String name;
    /**
     * Cached because all three fields are final, so the hash can never go stale; keys that are
     * equal by equals also share this value.
     */
    public final int hashValue;

    public CacheKey(@NonNull Api owner, @NonNull Api.ApiOptions settings, @NonNull String name) {
        this.owner = owner;
        this.settings = settings;
        this.name = name;
        var hash = new int[]{
                0
        };
        // Hashes owner, settings and name in that order, the same three fields that equals
        // compares.
        hash[0] = Arrays.hashCode(new Object[]{owner, settings, name});
        this.hashValue = hash[0];
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // A null argument is rejected before any cast, and identity is checked next as the fast
        // path.
        if (other == null) {
            return false;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof CacheKey))
            return false;

        CacheKey key = (CacheKey) other;
        // Compares field by field over exactly the fields fed into the hash, which keeps equals
        // and hashCode consistent for use as a map or set key.
        return Objects.equal(this.owner, key.owner) && Objects.equal(this.settings, key.settings) && Objects.equal(this.name, key.name);
    }

    @Override
    public final int hashCode() {
        return hashValue;
    }
}
