/*
 * Passes the user-county key and its constructor string to the preferences' b when invoked.
 */
package unnamed

import unnamed.MutablePreferences as pT

class ValueStoringCoroutine(
    private val value: String
) : suspend (pT) -> Unit {
    override suspend fun invoke(preferences: pT) {
        val key = PreferenceKeys.userCountyKey
        preferences.b(key, value)
    }
}
