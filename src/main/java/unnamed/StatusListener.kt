/*
 * Two string callbacks: one for errors, one for plain messages.
 */
package unnamed

/** Where an ad load reports an error or a plain message (AdCallbackWrapper passes both to its target). */
interface StatusListener {
    fun reportError(error: String)

    fun notifyMessage(message: String)
}
