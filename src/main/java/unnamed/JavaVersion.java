/*
 * Works out the running Java major version once, when the class loads, from the "java.version"
 * property, and stores 6 when no number can be parsed.
 */
package unnamed;

public abstract class JavaVersion
{
  public static final int javaVersion;
  
  static
  {
    String str = System.getProperty("java.version");
    int i = 0;
    int j;
    try
    {
      // "1.8.0_292" splits into ["1","8","0","292"]; the leading 1 means the old numbering, so 8
      // is taken. "11.0.2" gives 11 directly.
      String[] arrayOfString = str.split("[._]");
      j = Integer.parseInt(arrayOfString[0]);
      if ((j == 1) && (arrayOfString.length > 1)) {
        j = Integer.parseInt(arrayOfString[1]);
      }
    }
    catch (NumberFormatException localNumberFormatException1)
    {
      j = -1;
    }
    if (j == -1)
    {
      j = -1;
      // Falls back to the leading digits of the version string.
      try
      {
        StringBuilder localStringBuilder = new StringBuilder();
        // Collects the leading digits. For example, "17-ea" fails the split parse but yields "17"
        // here. With no leading digits the parse fails and j stays -1, which becomes 6.
        for (; i < str.length(); i++)
        {
          char c = str.charAt(i);
          if (!Character.isDigit(c)) {
            break;
          }
          localStringBuilder.append(c);
        }
        j = Integer.parseInt(localStringBuilder.toString());
      }
      catch (NumberFormatException localNumberFormatException2) {}
    }
    javaVersion = j == -1 ? 6 : j;
  }
}
