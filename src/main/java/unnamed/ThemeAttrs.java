/*
 * Abstract holder of one shared array of four integer ids.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {2130968839, 2130968840, 2130968841, 2130968842};
}
