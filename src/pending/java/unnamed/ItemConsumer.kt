/*
 * Suspend function object that passes each item to its owner's handle.
 */
package unnamed

class ItemConsumer(val owner: ItemHandler) : suspend (HandledItem) -> Unit {
    override suspend operator fun invoke(item: HandledItem) {
        owner.handle(item)
    }
}
