/*
 * Immutable holder for one session identifier, which may be null.
 */
package unnamed

data class FirebaseSessionsData(val sessionId: String?)
