/*
 * Forwards a collector to the owner's upstream flow.
 */
package unnamed

class InvokeCollectorSuspend(val owner: FlowHolder) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        (owner as UpstreamFlowHolder).upstream.runSuspend(collector)
    }
}
