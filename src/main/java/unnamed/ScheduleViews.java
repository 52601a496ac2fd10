/*
 * Holder of a row's four views, typed Object, so readers must cast them.
 */
package unnamed;

/** The views of an item_schedule row. */
public final class ScheduleViews {
    public Object date, profile, message, name;
}
