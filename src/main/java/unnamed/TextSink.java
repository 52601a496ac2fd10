/*
 * One-method callback through which a picker hands each chosen string onward.
 */
package unnamed;

/** Takes a picked symbol or text and puts it into an input field. */
public interface TextSink {
    void append(String text);
}
