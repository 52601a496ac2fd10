/*
 * Value object holding one flag, and it is compared, hashed and printed by that flag alone.
 */
package unnamed;

public final class GetTopicsRequest2 {

    public final boolean shouldRecordObservation;


    public GetTopicsRequest2(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetTopicsRequest2)) {
            return false;
        } else {
            GetTopicsRequest2 that = (GetTopicsRequest2) other;
            boolean shouldRecordObservation = that.shouldRecordObservation;
            return this.shouldRecordObservation == shouldRecordObservation;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible states hash
        // to two fixed, distinct values.
        return Boolean.hashCode(this.shouldRecordObservation) + 1169068184;
    }

    @Override
    public final String toString() {
        // The SDK name is a fixed literal, not a field.
        return "GetTopicsRequest: adsSdkName=" + "com.google.android.gms.ads" + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
