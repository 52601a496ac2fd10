/*
 * Function that wraps a String input in a new StringBuilder; both kind branches do this, and a
 * non-String input fails the cast with ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class StringBuilderMapper implements Function {
  public final int kind;

  public StringBuilderMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object input) {
    switch (kind) {
      case 0:
        return new StringBuilder((String) input);
      default:
        return new StringBuilder((String) input);
    }
  }
}
