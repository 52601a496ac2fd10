/*
 * Parcelable holder for an IntentSender, an optional Intent and a pair of flag ints, with CREATOR
 * obtained from ParcelableFactory.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(
    @JvmField
    val intentSender: IntentSender,
    @JvmField
    val intent: Intent?,
    @JvmField
    val flagsMask: Int,
    @JvmField
    val flagsValues: Int,
) : Parcelable {

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order (sender, intent, mask, values), and the creator must
     * read them back in that same order.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = ParcelableFactory(13)
    }
}
