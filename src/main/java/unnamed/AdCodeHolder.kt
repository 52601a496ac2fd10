/*
 * A process-wide, mutable slot for the app-open ad code; it holds null until some code sets it.
 */
package unnamed

/** The app-open ad code the splash read ("platform#id#status@platform#id#status"); BaseActivity preloads from it. */
object AdCodeHolder {
    @JvmField
    var openAdsCode: String? = null
}
