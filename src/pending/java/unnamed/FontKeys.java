package unnamed;

public abstract class FontKeys {
  /**
   * Fixed set of four font attribute names, built once at class load.
   */
  public static final Network2 fontKeys = Network2.of("fFamily", "fName", "fStyle", "ascent");
}
