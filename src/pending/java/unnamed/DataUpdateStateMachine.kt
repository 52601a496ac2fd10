/*
 * Performs a guarded update of a shared data value. It first calls initializer.getData(), then
 * refuses to run once the initialized flag is set. Otherwise it applies the transform to the
 * current data, persists the result only if it changed, and always calls finish(null) afterwards.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DataUpdateStateMachine(
    val initializer: DataInitializer<Any?>,
    val initialized: Ref.BooleanRef,
    val dataRef: Ref.ObjectRef<Any?>,
    val transformer: DataTransformer<Any?>
) {
    suspend fun updateData(transform: SuspendAction<Any?>): Any? {
        // This call sits outside the try, so if it throws, finish is not reached.
        initializer.getData()
        try {
            if (initialized.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newData = transform.invoke(dataRef.element)
            // A result that compares equal (equals) skips writeData, and the stored reference
            // stays unchanged.
            if (newData != dataRef.element) {
                transformer.writeData(newData)
                dataRef.element = newData
            }
            return dataRef.element
        } finally {
            initializer.finish(null)
        }
    }
}
