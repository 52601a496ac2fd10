/*
 * Member-less annotation; default retention keeps it from runtime reflection.
 */
package unnamed;

public @interface Marker {
}
