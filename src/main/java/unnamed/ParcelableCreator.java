/*
 * Reads one safeparcel object into an IntegerParcelable; newArray supplies a typed array when a
 * Parcel holds an array of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcel creator chosen by kind; kind 2 reads an IntegerParcelable back from the field 1 that
 * IntegerParcelable.writeToParcel writes.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        // Walks every field header up to the object's end. Field 1 is read, and a repeat
        // overwrites the earlier value. Other fields are skipped, and a missing field 1 leaves the
        // value at 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                value = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reader did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntegerParcelable(value);
    }

    @Override
    public Object[] newArray(int size) {
        return new IntegerParcelable[size];
    }
}
