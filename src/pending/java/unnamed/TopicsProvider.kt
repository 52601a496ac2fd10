/*
 * Gets topics from the Android TopicsManager as a suspending call. fetchTopics builds the request
 * through buildRequest, which subclasses may override. It then suspends until getTopics answers
 * and copies each topic's taxonomy version, model version and id into a list wrapped in UF.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsProvider(val topicsManager: TopicsManager) {
    open fun buildRequest(request: TF): GetTopicsRequest {
        val requestBuilder = AdsApiCompat.newTopicsRequestBuilder()
        val getTopicsRequest = AdsApiCompat.withAdsSdkName(requestBuilder)
                .build()
        return getTopicsRequest
    }

    open suspend fun requestTopics(request: TF): UF {
        return fetchTopics(this, request)
    }

    companion object {
        @JvmStatic
        suspend fun fetchTopics(provider: TopicsProvider, request: TF): UF {
            val getTopicsRequest = provider.buildRequest(request)
            // The call is cancellable: the coroutine stays suspended until the callback built from
            // cont resumes it with the response.
            val response = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
                provider.topicsManager.getTopics(getTopicsRequest, yb(1), yr(cont))
            }
            val resultList = ArrayList<jf0>()
            val topics = response.topics
            // An empty topic list gives a UF that wraps an empty list.
            for (topic in topics) {
                resultList.add(jf0(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
            }
            return UF(resultList)
        }
    }
}
