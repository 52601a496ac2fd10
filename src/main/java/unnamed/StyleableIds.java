/*
 * Groups fixed integer id arrays as shared static constants. The arrays themselves are mutable, so
 * a write to any element changes it for every reader.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] GROUP_A = {2130968707};
    /**
     * Sixteen ids, the largest group; their order is the index order readers rely on.
     */
    public static final int[] GROUP_B = {2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969135, 2130969136, 2130969248, 2130969250, 2130969527, 2130969817, 2130969989};
    public static final int[] GROUP_C = {2130969179, 2130970007};
    public static final int[] GROUP_D = {2130969180, 2130970009};
    /**
     * Same two values as GROUP_C but a separate array, so an identity comparison still tells them
     * apart.
     */
    public static final int[] GROUP_E = {2130969179, 2130970007};
    public static final int[] GROUP_F = {2130968731, 2130968732, 2130968733, 2130968734, 2130969234, 2130969247, 2130969816, 2130969826, 2130970072};
    public static final int[] GROUP_G = {2130969174, 2130969175, 2130969176};
    public static final int[] GROUP_H = {2130969523};
    public static final int[] GROUP_I = {2130968730, 2130968843, 2130969230, 2130969418, 2130969705, 2130969880, 2130969881, 2130969903};
    public static final int[] GROUP_J = {16843017};
}
