package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine body that starts a producer filling a channel built from [flowConfig]
 * and emits everything the producer sends to [collector].
 *
 * @param collector    — receives the produced items
 * @param flowConfig   — [ChannelFlowConfig] with capacity, overflow policy and context
 */
class ChannelCollectorLambda(
    val collector: FlowCollector<*>,
    val flowConfig: ChannelFlowConfig
) {

    suspend fun invokeSuspend(scope: ScopeHandle): Unit {

        val configuredCapacity : Int = flowConfig.capacity
        // A configured capacity of -3 becomes -2 before the channel is created, and every other
        // value passes through unchanged.
        val capacity = if (configuredCapacity == -3) -2 else configuredCapacity

        // producer block and the channel it sends into
        val producerBlock = ChannelCollector(flowConfig, null)
        val channel = PreferenceKeys.createChannel(capacity, flowConfig.onBufferOverflow, 4)

        // producer coroutine running in the scope's context combined with the flow's own
        val context : CoroutineContext = CoroutineContexts.combine(scope, flowConfig.context)
        val producer = ChannelProducer<Any?>(context, channel)

            // start the producer block
            producer.start(3, producer, producerBlock)

        OkioBuffers.emitAll(collector, producer, true)

    }
}
