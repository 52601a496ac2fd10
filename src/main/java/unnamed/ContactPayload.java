/*
 * Holds five immutable values and writes them to a Parcel in the safe-parcelable layout. A header
 * is started and its position remembered, then each value is written after a field header giving
 * its field number, 1 to 5 in declaration order, and a size of 4 bytes, and finally the header is
 * completed from the remembered position. CREATOR reads the values back through a PayloadCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ContactPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContactPayload> CREATOR = new PayloadCreator(14);
    public final int id;
    public final boolean selected;
    public final boolean expanded;
    public final int columnCount;
    public final int rowCount;

    public ContactPayload(final int id, final boolean selected, final boolean expanded, final int columnCount, final int rowCount) {
        this.id = id;
        this.selected = selected;
        this.expanded = expanded;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int beginHeader = ViewFinder.beginHeader(20293, parcel);
        ViewFinder.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.id);
        ViewFinder.writeFieldHeader(parcel, 2, 4);
        // Booleans travel as 4-byte ints, 1 for true and 0 for false.
        parcel.writeInt(this.selected ? 1 : 0);
        ViewFinder.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.expanded ? 1 : 0);
        ViewFinder.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.columnCount);
        ViewFinder.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.rowCount);
        ViewFinder.finishHeader(beginHeader, parcel);
    }
}
