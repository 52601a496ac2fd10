/*
 * Handles each emission for owner. Payloads may trigger readAndInit depending on the current
 * state, producer coroutines go to DataTransformer.handleUpdate, and other emissions are ignored.
 */
package unnamed

public class FlowStateCollector(public val owner: DataTransformer) : suspend (Emission) -> Unit {
    override suspend fun invoke(emission: Emission) {
        when (emission) {
            is PayloadHolder -> {
                // The state must be a BaseFailure or the cast throws. Active triggers a read only
                // when it is the same object as the payload, compared by identity.
                when (val ui = (this.owner.stateHolder.currentValue() as BaseFailure)) {
                    is Pending -> { }
                    is Active -> { if (ui === emission.payload) this.owner.readAndInit() }
                    Idle -> { this.owner.readAndInit() }
                    is FinalException -> { throw IllegalStateException("Can't read in final state.") }
                    else -> { }
                }
            }
            is ProducerCoroutineHolder -> { DataTransformer.handleUpdate(owner, emission) }
        }
    }
}
