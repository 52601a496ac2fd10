/*
 * Callbacks an interstitial flow calls on the waiting screen: loading first, then one show
 * outcome.
 */
package unnamed

/**
 * The screen waiting on an interstitial: startImageLoading runs when the loading dialog closes, then
 * the show step reports shown or failed to show.
 */
interface ResponseHandler {
    fun startImageLoading()

    fun onAdShown()

    fun onAdFailedToShow(error: String)
}
