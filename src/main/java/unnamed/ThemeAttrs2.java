/*
 * Holds two fixed arrays of attribute resource ids for reading styled attributes.
 */
package unnamed;

/**
 * Attribute id arrays.
 */
public abstract class ThemeAttrs2 {

    public static final int[] styleableAttrs = new int[] {
        16842931, 2130969349,
        2130969350, 2130969351,
        2130969400, 2130969410, 2130969411};

    public static final int[] attrsPrimary = new int[] {2130969330,
        2130969877};
}
