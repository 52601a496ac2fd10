package unnamed

/**
 * [CreationExtras] filled with the entries of [initialExtras].
 *
 * Create an empty instance using the constructor without arguments.
 *
 * @constructor Creates [MutableCreationExtras] with initial [initialExtras].
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {

    init {
        // Entries are copied in at construction. With the default, the instance starts empty.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns null for a missing key. The cast is unchecked, so a wrongly typed value fails only
     * where it is used.
     */
    override operator fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }
}
