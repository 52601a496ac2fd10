/*
 * Both callbacks take no arguments, so listeners read scroll positions themselves.
 */
package unnamed;

/**
 * Told by AGMG_ScrollViewWithListener when its content scrolls and when scrolling stops.
 */
public interface ScrollViewListener {

    void onScrollChanged();

    void onScrollStopped();
}
