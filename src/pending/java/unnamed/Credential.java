/*
 * Parcelable value holding an id plus eight further fields. The constructor checks that the id is
 * not empty. equals and hashCode cover all nine fields, and writeToParcel writes them as numbered
 * fields inside an object header.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class Credential
  extends AbstractSafeParcelable
{
  /**
   * Android uses CREATOR to rebuild instances from a Parcel. Its reading side must match the field
   * numbers written in writeToParcel.
   */
  public static final Parcelable.Creator<Credential> CREATOR = new ParcelableCreator(12);
  public final String id;
  public final String name;
  public final String label;
  public final String detail;
  public final Uri uri;
  public final String value;
  public final String data;
  public final String extra;
  public final AuthInfo authInfo;
  
  public Credential(String paramString1, String paramString2, String paramString3, String paramString4, Uri paramUri, String paramString5, String paramString6, String paramString7, AuthInfo paramAuthInfo)
  {
    // The id is validated before any field is assigned, so a failing check leaves no partly built
    // object in use.
    BaseTask.checkNotEmpty(paramString1);
    id = paramString1;
    name = paramString2;
    label = paramString3;
    detail = paramString4;
    uri = paramUri;
    value = paramString5;
    data = paramString6;
    extra = paramString7;
    authInfo = paramAuthInfo;
  }
  
  public final boolean equals(Object paramObject)
  {
    if (!(paramObject instanceof Credential)) {
      return false;
    }
    Credential localCredential = (Credential)paramObject;
    // Has no identity shortcut; it compares the nine fields in declaration order and stops at the
    // first mismatch.
    return (ObjectUtils.equal(id, localCredential.id)) && (ObjectUtils.equal(name, localCredential.name)) && (ObjectUtils.equal(label, localCredential.label)) && (ObjectUtils.equal(detail, localCredential.detail)) && (ObjectUtils.equal(uri, localCredential.uri)) && (ObjectUtils.equal(value, localCredential.value))
      && (ObjectUtils.equal(data, localCredential.data)) && (ObjectUtils.equal(extra, localCredential.extra)) && (ObjectUtils.equal(authInfo, localCredential.authInfo));
  }
  
  public final int hashCode()
  {
    Object[] arrayOfObject = new Object[9];
    arrayOfObject[0] = id;
    arrayOfObject[1] = name;
    arrayOfObject[2] = label;
    arrayOfObject[3] = detail;
    arrayOfObject[4] = uri;
    arrayOfObject[5] = value;
    arrayOfObject[6] = data;
    arrayOfObject[7] = extra;
    arrayOfObject[8] = authInfo;
    // Hashes the same nine fields in the same order as equals, so equal credentials hash alike.
    // Arrays.hashCode counts null elements as 0.
    return Arrays.hashCode(arrayOfObject);
  }
  
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // The value returned here is the header position that must be passed back to
    // finishObjectHeader once every field is written.
    int i = ViewFinder.beginObjectHeader(20293, paramParcel);
    // Field ids 1 to 9 follow declaration order. The id is written first, and changing any number
    // breaks the matching read side.
    ViewFinder.writeString(paramParcel, 1, id, false);
    ViewFinder.writeString(paramParcel, 2, name, false);
    ViewFinder.writeString(paramParcel, 3, label, false);
    ViewFinder.writeString(paramParcel, 4, detail, false);
    ViewFinder.writeParcelable(paramParcel, 5, uri, paramInt, false);
    ViewFinder.writeString(paramParcel, 6, value, false);
    ViewFinder.writeString(paramParcel, 7, data, false);
    ViewFinder.writeString(paramParcel, 8, extra, false);
    ViewFinder.writeParcelable(paramParcel, 9, authInfo, paramInt, false);
    ViewFinder.finishObjectHeader(i, paramParcel);
  }
}
