/*
 * Reads the first value of the store's preference data, then replaces the snapshot with a mutable
 * copy flagged true.
 */
package unnamed

import java.util.Collections

suspend fun  loadPreferenceSnapshot(store: PreferenceStore) {
    val data = store.dataStore.data
    val snapshot = FlowHelpers.firstValue(data) as PreferenceSnapshot
    val map = Collections.unmodifiableMap(snapshot.preferencesMap)
    store.replaceSnapshot(PreferenceSnapshot(map.toMutableMap(), true))
}
