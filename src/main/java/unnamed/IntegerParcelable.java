/*
 * Wraps one int as a safe-parcelable value object. Equality and hashing use only that int, and
 * writeToParcel writes it as a single field inside a header block that ViewFinder helpers open and
 * close.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class IntegerParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntegerParcelable> CREATOR = new ParcelableCreator(2);
    public final int value;

    public IntegerParcelable(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntegerParcelable)) {
            return false;
        }
        return Objects.equal(this.value, ((IntegerParcelable) obj).value);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array of the value, so equal values always get equal hashes, as
        // equals requires.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Keeps the block's start offset so that finishHeader can close the block once the int has
        // been written.
        int beginHeader = ViewFinder.beginHeader(20293, parcel);
        // Passes field id 1 and size 4 just before the single writeInt.
        ViewFinder.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value);
        ViewFinder.finishHeader(beginHeader, parcel);
    }
}
