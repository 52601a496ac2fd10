/*
 * Parcelable descriptor made of a type, name, version and key bytes. Equality and hashing use the
 * key bytes, type and name but ignore version, so descriptors that differ only in version are
 * equal and share a hash.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SafeKeyDescriptor extends s6 {
    public static final Parcelable.Creator<SafeKeyDescriptor> CREATOR = new ParcelCreatorFactory(8);
    public final byte[] keyBytes;
    public final String name;
    public final int version;
    public final DescriptorType type;

    public SafeKeyDescriptor(String typeName, String name, int version, byte[] keyBytes) {
        this.version = version;
        try {
            // An unrecognised type name fails construction with an IllegalArgumentException
            // wrapping the original exception.
            this.type = DescriptorType.fromString(typeName);
            this.keyBytes = keyBytes;
            this.name = name;
        } catch (UnsupportedTypeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SafeKeyDescriptor)) {
            return false;
        }
        SafeKeyDescriptor other = (SafeKeyDescriptor) o;
        // Key arrays are compared by content, not by identity.
        if (!Arrays.equals(this.keyBytes, other.keyBytes)) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        String otherName = other.name;
        String thisName = this.name;
        if (thisName == null) {
            if (otherName != null) {
                return false;
            }
        } else if (!thisName.equals(otherName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int typeHash = this.type.hashCode();
        int keyHash = Arrays.hashCode(this.keyBytes);
        // Example: with keyHash 1, typeHash 2 and a null name, result is (1+31)*31+2 = 994, and
        // the returned hash is 994*31+0 = 30814.
        int result = (((keyHash + 31) * 31) + typeHash);
        String name = this.name;
        return ((result * 31) + (name == null ? 0 : name.hashCode()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go out with ids 1 to 4 inside an object header that finishObjectHeader closes at
        // the end. Field 1 has its header written by hand, followed by the raw int.
        int headerPosition = ViewFinder.beginObjectHeader(20293, parcel);
        ViewFinder.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ViewFinder.writeString(parcel, 2, this.type.value, false);
        ViewFinder.writeByteArray(parcel, 3, this.keyBytes, false);
        ViewFinder.writeString(parcel, 4, this.name, false);
        ViewFinder.finishObjectHeader(headerPosition, parcel);
    }
}
