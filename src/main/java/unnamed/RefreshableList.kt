/*
 * Each implementing list decides itself how refresh reloads its rows.
 */
package unnamed

/** A list that reloads its rows when told to (DispatchRunnable kind 1). */
interface RefreshableList {
    fun refresh()
}
