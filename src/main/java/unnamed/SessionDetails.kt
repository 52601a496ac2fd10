/*
 * Immutable value holding one session id, equal when the ids match.
 */
package unnamed

data class SessionDetails(val sessionId: String)
