/*
 * Keeps an observer in a ProviderRegistry's provider set only while the lifecycle has moved up
 * into the given state and not back down.
 */
package unnamed

class LifecycleObserverAdapter(
    @JvmField val holder: ProviderRegistry, @JvmField val state: State, @JvmField val observer: RegisteredProvider
) : StateEventObserver {

    override fun onStateChanged(source: LifecycleSource, event: Event) {
        val registry = holder
        // event that moves the lifecycle up into the given state
        val upEvent = when (state.ordinal) {
            2 -> Event.ON_CREATE
            3 -> Event.ON_START
            4 -> Event.ON_RESUME
            else -> null
        }
        val onChanged = registry.onChanged
        val providers = registry.providers
        val entry =
            observer
        if (event == upEvent) {
            providers.add(entry)
            onChanged.run()
        } else if (event == Event.ON_DESTROY) {
            // On destroy the entry is removed through the registry's removeProvider, and onChanged
            // is not run here.
            registry.removeProvider(entry)
        } else if (event == EventTransitions.downFrom(state)) {
            providers.remove(entry)
            onChanged.run()
        }
    }

}
