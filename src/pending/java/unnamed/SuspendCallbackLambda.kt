package unnamed

/** Builds the block that asks the requester's provider for topics. */
internal fun TopicsRequester.requestTopics(request: TopicsRequest): suspend CoroutineScope.() -> Any? = {
    provider.requestTopics(request)
}
