package unnamed;

import android.text.TextUtils;

public final class HttpHeader
{
  public final String name;
  public final String value;
  
  public HttpHeader(String paramString1, String paramString2)
  {
    name = paramString1;
    value = paramString2;
  }
  
  public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (this == paramObject) {
      return true;
    }
    // The class must match exactly, so instances of a subclass are never equal.
    if ((paramObject == null) || (HttpHeader.class != paramObject.getClass())) {
      return false;
    }
    HttpHeader localHttpHeader = (HttpHeader)paramObject;
    // TextUtils.equals treats two nulls as equal.
    if ((!TextUtils.equals(name, localHttpHeader.name)) || (!TextUtils.equals(value, localHttpHeader.value))) {
      bool = false;
    }
    return bool;
  }
  
  public final int hashCode()
  {
    // Requires both name and value to be non-null. Otherwise it throws.
    return name.hashCode() * 31 + value.hashCode();
  }
  
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder("Header[name=");
    localStringBuilder.append(name);
    localStringBuilder.append(",value=");
    return DateFormatHelper.concat(localStringBuilder, value, "]");
  }
}
