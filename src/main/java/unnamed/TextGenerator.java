/*
 * Single-method interface that turns a position string into a string result.
 */
package unnamed;

public interface TextGenerator {
    String generate(String position);

}
