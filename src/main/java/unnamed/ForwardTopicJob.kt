package unnamed

import kotlinx.coroutines.CancellationException

private class ForwardTopicJob(
    private val topicLoader: TopicLoader,
    private val feed: ListState,
    private val url: String,
    private val board: Board,
    private val loading: MutableStateHolder<Boolean>,
    private val message: MutableStateHolder<String>,
) {
    /**
     * loading is raised for the whole forward and always lowered in finally, including on
     * cancellation and on failure.
     */
    suspend fun run() {
        loading.setFlag(true)
        try {
            topicLoader.forwardTopic(feed, url, board)
            message.setMessage("转载成功")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine really stops instead of showing a failure
            // message.
            throw e
        } catch (e: Exception) {
            // Exceptions with no localized message fall back to a fixed failure text.
            message.setMessage(e.localizedMessage ?: "转载失败")
        } finally {
            loading.setFlag(false)
        }
    }
}

/** 转载 of the WEB reader: [feed] (its page [url]) goes to [board] through [topicLoader]; [loading] and [message] as the job sets them. */
internal suspend fun forwardTopicJob(topicLoader: TopicLoader, feed: ListState, url: String, board: Board, loading: MutableStateHolder<Boolean>, message: MutableStateHolder<String>) =
    ForwardTopicJob(topicLoader, feed, url, board, loading, message).run()
