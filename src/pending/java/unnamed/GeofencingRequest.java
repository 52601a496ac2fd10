/*
 * Holds a geofence list, an int initial trigger and two string tags, and writes them to a Parcel
 * as numbered fields 1 to 4 between a header opened first and closed last; toString lists all four
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class GeofencingRequest extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<GeofencingRequest> CREATOR;
    public final ArrayList geofences;
    public final int initialTrigger;
    public final String tag;
    public final String attributionTag;
    
    static {
        CREATOR = new ParcelCreatorFactory(25);
    }
    
    /**
     * Stores the list reference as given, without a copy, so later changes to the caller's list
     * show through here.
     */
    public GeofencingRequest(final ArrayList geofences, final int initialTrigger, final String tag, final String attributionTag) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.tag = tag;
        this.attributionTag = attributionTag;
    }
    
    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("GeofencingRequest[geofences=").append(this.geofences).append(", initialTrigger=").append(this.initialTrigger).append(", tag=").append(this.tag).append(", attributionTag="), this.attributionTag, "]");
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Safe-parcel object header; closed again after the fields are written
        final int headerPosition = tu.V(20293, parcel);
        tu.U(parcel, 1, this.geofences, false);
        // Unlike the other fields, the int is written in two steps: a tu call for field 2, then
        // the raw value via Parcel.writeInt.
        tu.Z(parcel, 2, 4);
        parcel.writeInt(this.initialTrigger);
        tu.Q(parcel, 3, this.tag, false);
        tu.Q(parcel, 4, this.attributionTag, false);
        // Takes the position saved above and must stay after the last field is written.
        tu.Y(headerPosition, parcel);
    }
}
