/*
 * Parcelable holder of a ParcelableState, two SparseArrays and an int, rebuilt from parcels by
 * SavedStateCreator(2).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SavedSparseState implements Parcelable {

    public static final Parcelable.Creator<SavedSparseState> CREATOR = new SavedStateCreator(2);
    public ParcelableState state;
    public SparseArray entries;

    public SparseArray flags;

    public int version;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes state, entries, flags, then version; reading must follow this exact order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        state.writeToParcel(parcel, i);
        parcel.writeSparseArray(entries);
        parcel.writeSparseArray(flags);
        parcel.writeInt(version);
    }
}
