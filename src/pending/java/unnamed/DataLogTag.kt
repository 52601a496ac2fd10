package unnamed

abstract class DataLogTag {
    companion object {
        /**
         * Computed once, when the companion is first loaded.
         */
        @JvmField
        val tag: String = fP.h("Data")
    }
}
