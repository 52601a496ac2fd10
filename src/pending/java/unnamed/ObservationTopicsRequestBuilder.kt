package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

class ObservationTopicsRequestBuilder(
    manager: TopicsManager,
    private val requestType: Int
) : BaseTopicsManager(manager) {
    /**
     * requestType is fixed at construction, so every request from one instance takes the same
     * branch.
     */
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        // Only request type 1 sets the observation flag; other types use the base request.
        return if (requestType == 1) {
            AdsApiCompat.withAdsSdkName(AdsApiCompat.newTopicsRequestBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build()
        } else {
            super.buildRequest(request)
        }
    }
}
