/*
 * Creates a Topics API requester only when ValueHolder.value allows it. It runs each topics
 * request as a coroutine that is returned as a future. create reads the value only on API 30 and
 * up. It picks ObservationTopicsRequestBuilder mode 1 for values of 5 and above, and mode 0 for
 * exactly 4. Other values, and older devices, give null. getTopics launches SuspendCallbackLambda
 * with this requester and the request.
 */
package unnamed

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build

class TopicsRequester(val provider: TopicsProvider) {

    fun getTopics(request: GetTopicsRequest2): eO<Any?> {
        val dispatcher: ev = Pw.a
        val taskKey = Wr.a(DispatcherHolder.dispatcher)
        return TextHelperBase.toFuture(
            ContactInfoHelper.launchAsync(
                taskKey, SuspendCallbackLambda(this, request, null)
            )
        )
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsRequester? {
            var capability = 0
            if (Build.VERSION.SDK_INT >= 30) {
                capability = ValueHolder.value
            }
            var builder: ObservationTopicsRequestBuilder? = null
            if (capability >= 5) {
                val topicsManager = context.getSystemService(
                    TopicsManager::class.java
                ) as TopicsManager
                builder = ObservationTopicsRequestBuilder(topicsManager, 1)
            } else if ((if (Build.VERSION.SDK_INT >= 30) ValueHolder.value else 0) == 4) {
                val topicsManager = context.getSystemService(
                    TopicsManager::class.java
                ) as TopicsManager
                builder = ObservationTopicsRequestBuilder(topicsManager, 0)
            }
            return if (builder != null) TopicsRequester(builder) else null
        }
    }
}
