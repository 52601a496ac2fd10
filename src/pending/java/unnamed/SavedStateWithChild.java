/*
 * Saved view state that carries one extra child Parcelable after the superclass's data. The parcel
 * constructor reads it back in the order writeToParcel writes it, and falls back to
 * RecyclerView.LayoutManager's class loader when no loader is given.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

public final class SavedStateWithChild extends AbsSavedState {
    public Parcelable childState;

    public SavedStateWithChild(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.childState = parcel.readParcelable(loader == null ? RecyclerView.LayoutManager.class.getClassLoader() : loader);
    }

    public SavedStateWithChild(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.childState, 0);
    }

    public static final Parcelable.Creator<SavedStateWithChild> CREATOR =
            new SavedStateCreator(6);
}
