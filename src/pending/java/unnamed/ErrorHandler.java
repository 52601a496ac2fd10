/*
 * Callbacks that take an exception or a response data object, each returning a boolean.
 */
package unnamed;

public interface ErrorHandler {
    boolean handleError(Exception e);
    boolean handleResult(ResponseData data);
}
