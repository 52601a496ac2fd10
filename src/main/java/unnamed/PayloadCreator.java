/*
 * Rebuilds a ContactPayload from a safeparcel object by field number, so the order fields appear
 * in the parcel does not matter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcel creator chosen by kind; kind 14 (the only one in use) reads a ContactPayload back from
 * the fields 1 to 5 that ContactPayload.writeToParcel writes.
 */
public final class PayloadCreator implements Parcelable.Creator {
    public final int kind;

    public PayloadCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int id = 0, columnCount = 0, rowCount = 0;
        boolean selected = false, expanded = false;
        // Each header's field id picks the slot to fill, and unknown ids are skipped. A repeated
        // id overwrites its earlier value, and reading stops at the end offset the object header
        // gave.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: id = SafeParcelReader.readInt(parcel, header); break;
                case 2: selected = SafeParcelReader.readBoolean(parcel, header); break;
                case 3: expanded = SafeParcelReader.readBoolean(parcel, header); break;
                case 4: columnCount = SafeParcelReader.readInt(parcel, header); break;
                case 5: rowCount = SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in field-number order; any field absent from the parcel stays 0 or false.
        return new ContactPayload(id, selected, expanded, columnCount, rowCount);
    }

    @Override
    public Object[] newArray(int size) {
        return new ContactPayload[size];
    }
}
