/*
 * Stores feed topics as one JSON array string in private SharedPreferences and reads them back.
 * save keeps at most the first 200 topics and writes only selected topic, board, article and
 * account fields. load parses each stored object with parseTopic, then puts back the subject,
 * board title, article subject and attachment count from the stored JSON. Both suspend functions
 * do their work on the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser

/**
 * prefsName selects the preferences file, so stores with different names keep separate histories.
 */
class HistoryStore(context: Context, prefsName: String = "smth_history") {
    private val prefs: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    suspend fun load(): List<FeedTopic> = withContext(Dispatchers.IO) {
        try {
            // A missing key yields "[]", so a fresh store loads an empty list.
            JsonFields.toObjectList(JSONArray(prefs.getString(KEY_TOPICS, "[]"))).map { data ->
                val topic = NewsmthJsonParser.parseTopic(data)
                // Stored string values override the parsed ones, and the parsed value stays when a
                // field is absent or not a string; attachmentCount becomes null when absent.
                topic.copy(
                    subject = (data.opt("subject") as? String) ?: topic.subject,
                    board = topic.board.copy(
                        title = (data.optJSONObject("board")?.opt("title") as? String) ?: topic.board.title
                    ),
                    article = topic.article?.copy(
                        subject = (data.optJSONObject("article")?.opt("subject") as? String) ?: topic.article.subject
                    ),
                    attachmentCount = data.optIntOrNull("attachmentCount")
                ).toStorageTopic()
            }
        } catch (e: Exception) {
            // A failure in any single entry discards the whole history instead of returning the
            // entries read so far.
            emptyList()
        }
    }

    suspend fun save(topics: List<FeedTopic>) = withContext(Dispatchers.IO) {
        val array = JSONArray()
        // With 250 topics, only the first 200 are written.
        topics.take(MAX_SIZE).forEach { topic ->
            val item = JSONObject()
                .put("id", topic.id)
                .put("subject", topic.subject)
                .put("availables", topic.availables + 1)
                .put("flushTime", topic.flushTime ?: topic.createdTime)
                .put("attachmentCount", topic.attachmentCount ?: topic.article?.attachments?.size ?: 0)
                .put("board", JSONObject()
                    .put("id", topic.board.id)
                    .put("title", topic.board.title)
                    .put("name", topic.board.name))
            // The article takes its subject and postTime from the topic; a topic without an
            // article gets no article key.
            topic.article?.let { post ->
                item.put("article", JSONObject()
                    .put("id", post.id)
                    .put("subject", topic.subject)
                    .put("postTime", topic.createdTime)
                    .put("account", JSONObject()
                        .put("id", post.authorId)
                        .put("name", post.accountName ?: post.accountFallback)
                        .put("nick", post.nick)
                        .put("avatarUrl", post.avatarUrl)
                        .put("gender", post.gender)))
            }
            array.put(item)
        }
        // apply replaces the stored array in memory at once and writes it to disk in the
        // background.
        prefs.edit().putString(KEY_TOPICS, array.toString()).apply()
    }

    companion object {
        private const val MAX_SIZE = 200
        private const val KEY_TOPICS = "topics"

        // Drops the bulky article content before keeping a topic in the history.
        fun FeedTopic.toStorageTopic(): FeedTopic = copy(
            article = article?.copy(body = "", attachments = emptyList()),
            preview = "",
            attachmentCount = attachmentCount ?: article?.attachments?.size ?: 0
        )
    }
}
