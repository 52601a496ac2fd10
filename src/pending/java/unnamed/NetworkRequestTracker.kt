/*
 * Ties a channel-backed scope to a required network request. When the provider has no request, the
 * channel is closed at once. Otherwise the code starts a monitoring coroutine and registers a
 * tracked callback with the connectivity manager before suspending. Registration comes first, so
 * the callback is active for the whole suspension, and the close action built from the controller
 * and callback runs afterwards.
 */
package unnamed

suspend fun constraints(scope: CompositeListener, controller: NetworkRequestController, requestProvider: WorkConstraints) {
    val network = requestProvider.requiredNetworkRequest()
    if (network == null) {
        val result = scope as ChannelProducer
        result.channel.close(false, null)
    } else {
        val result = CoroutineStarter.start(scope, null, 0, NetworkMonitorBlock(controller, scope, null), 3)
        val trackedNetworkCallback = TrackedNetworkCallback(result, scope)

        WorkLogger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController register callback")
        controller.connectivityManager.registerNetworkCallback(network, trackedNetworkCallback)
        // Suspend while the scope is open, then run the close action.
        ChannelScopes.awaitClose(scope, CallbackAction(2, controller, trackedNetworkCallback))
    }
}
