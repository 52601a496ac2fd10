/*
 * An RxJava Function whose apply narrows its checked exceptions to EOFException and
 * InvalidPropertiesFormatException.
 */
package unnamed;

import java.io.EOFException;
import java.util.InvalidPropertiesFormatException;

public interface ThrowingFunction extends io.reactivex.functions.Function<Object, Object> {
   Object apply(Object input) throws EOFException, InvalidPropertiesFormatException;
}
