/*
 * Plain mutable holder of a count, a flag and a weight, with no behaviour.
 */
package unnamed;

public final class Measurement {
    public int count;
    public boolean enabled;
    public float weight;
}
