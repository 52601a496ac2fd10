/*
 * Parcelable pairing a list with an int status. equals and hashCode use both, and writeToParcel
 * writes the list as field 1 and the status as field 2 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public final class IdListWrapper
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<IdListWrapper> CREATOR = new IdListCreator(5);
  public final ArrayList items;
  public final int status;
  
  public IdListWrapper(ArrayList paramArrayList, int paramInt)
  {
    items = paramArrayList;
    status = paramInt;
  }
  
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof IdListWrapper)) {
      return false;
    }
    IdListWrapper localIdListWrapper = (IdListWrapper)paramObject;
    return (ObjectUtils.equal(items, localIdListWrapper.items)) && (status == localIdListWrapper.status);
  }
  
  public final int hashCode()
  {
    Object[] arrayOfObject = new Object[2];
    Integer localInteger = Integer.valueOf(status);
    arrayOfObject[0] = items;
    arrayOfObject[1] = localInteger;
    // The status is boxed so both values hash through Arrays.hashCode; equal lists with equal
    // status give equal hashes.
    return Arrays.hashCode(arrayOfObject);
  }
  
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    BaseTask.checkNotNull(paramParcel);
    // paramInt is reused to hold the header position for finishObjectHeader, because the flags are
    // not passed to any later write.
    paramInt = ViewFinder.beginObjectHeader(20293, paramParcel);
    ViewFinder.writeTypedList(paramParcel, 1, items, false);
    ViewFinder.writeHeader(paramParcel, 2, 4);
    paramParcel.writeInt(status);
    ViewFinder.finishObjectHeader(paramInt, paramParcel);
  }
}
