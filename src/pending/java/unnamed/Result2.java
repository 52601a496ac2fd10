/*
 * Wraps one ResultValue. toString nests it, so a value printing as 7 gives "[Result: <Value: 7>]".
 */
package unnamed;

public final class Result2
{
  public final ResultValue value;
  
  public Result2(ResultValue paramResultValue)
  {
    value = paramResultValue;
  }
  
  public final String toString()
  {
    String str = "Value: " + value;
    return "[Result: <" + str + ">]";
  }
}
