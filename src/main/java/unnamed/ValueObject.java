/*
 * An abstract FastJsonResponse that is also a SafeParcelable, giving subclasses value equality and
 * hashing over the fields that getFieldMappings reports. The base class reports no value objects
 * and no set primitive fields, and describeContents always returns 0.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.server.response.FastJsonResponse;

public abstract class ValueObject extends FastJsonResponse implements SafeParcelable {
   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public Object getValueObject(String fieldName) {
      return null;
   }

   @Override
   public boolean isPrimitiveFieldSet(String fieldName) {
      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      }
      if (this == other) {
         return true;
      }
      // The isInstance check against this object's runtime class also lets an instance of a
      // subclass pass.
      if (!this.getClass().isInstance(other)) {
         return false;
      }
      ValueObject response = (ValueObject) other;
      // Two objects are equal only if every mapped field is either set in both with equal values
      // or unset in both; a field set here but unset in the other gives false.
      for (FastJsonResponse.Field field : this.getFieldMappings().values()) {
         if (this.isFieldSet(field)) {
            if (response.isFieldSet(field) && Objects.equal(this.getFieldValue(field), response.getFieldValue(field))) {
               continue;
            }
            return false;
         }
         if (response.isFieldSet(field)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public int hashCode() {
      int result = 0;
      // The hash folds the value of each set field with multiplier 31, in the iteration order of
      // the mapping values; unset fields add nothing.
      for (FastJsonResponse.Field field : this.getFieldMappings().values()) {
         if (this.isFieldSet(field)) {
            Object fieldValue = this.getFieldValue(field);
            // A set field whose value is null throws here rather than hashing as 0.
            Preconditions.checkNotNull(fieldValue);
            result = result * 31 + fieldValue.hashCode();
         }
      }

      return result;
   }
}
