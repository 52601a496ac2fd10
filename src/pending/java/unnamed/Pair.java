package unnamed;

/**
 * A container with two parts
 */
public interface Pair {
    Option getDefault();
    Option getFallback();
}
