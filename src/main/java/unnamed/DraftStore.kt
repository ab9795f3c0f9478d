/*
 * Persists an editor draft, made of an optional recoverable post plus a list of message drafts, as
 * one JSON document per key through DiskStore. It also keeps copies of the post's attachment files
 * in a per-key directory under noBackupFilesDir. save writes the JSON, or clears it when the data
 * is empty, and copies attachments in. load turns the JSON back into DraftData. restorePost copies
 * saved attachments into a fresh cache directory for an editing session. All three run on
 * Dispatchers.IO and are serialized by one Mutex, so a save never interleaves with a load or
 * restore on the same instance.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser

internal class DraftStore(
    private val context: Context,
    private val prefix: String = "smth",
) {
    /**
     * Shared by load, restorePost and save. A kotlinx Mutex is not reentrant, so none of these may
     * call another while holding it.
     */
    private val lock = Mutex()

    suspend fun load(key: String): DraftData = withContext(Dispatchers.IO) {
        lock.withLock {
            // A store with nothing in it yields a default DraftData rather than an error.
            val root = openStore(key).read() ?: return@withContext DraftData()
            val postJson = root.optJSONObject("post")
            val restoredPost = postJson?.let { json ->
                val targetJson = json.getJSONObject("target")
                val attachmentsJson = json.getJSONArray("attachments")
                val boardJson = targetJson.getJSONObject("board")
                RecoverablePost(
                    target = ReplyTarget(
                        board = NewsmthJsonParser.parseBoard(boardJson)
                            .copy(requiredLogin = boardJson.optBoolean("requiredLogin")),
                        topicId = targetJson.opt("topicId") as? String,
                        articleId = targetJson.opt("articleId") as? String,
                        replyingToRoot = targetJson.optBoolean("replyingToRoot"),
                    ),
                    subject = json.getString("subject"),
                    body = json.getString("body"),
                    attachments = (0 until attachmentsJson.length()).map { index ->
                        val attachmentJson = attachmentsJson.getJSONObject(index)
                        // Only the id, name and mime are stored. The file path is rebuilt as the
                        // per-key directory plus the id, matching where save copied the file.
                        StagedAttachment(
                            id = normalizeUuid(attachmentJson.getString("id")),
                            name = attachmentJson.getString("name"),
                            mime = attachmentJson.getString("mime"),
                            file = File(
                                getFile(key),
                                normalizeUuid(attachmentJson.getString("id")),
                            ),
                        )
                    },
                    editing = json.optBoolean("editing"),
                    topicTitle = json.optString("topicTitle"),
                    deletedAttachmentNames = json.getJSONArray("deletedAttachments")
                        .let { names -> (0 until names.length()).map { index -> names.getString(index) }.toSet() },
                    sendsTextAsImage = json.optBoolean("textAsImage"),
                    draftId = json.opt("draftId") as? String,
                    opensPublishedTopic = json.optBoolean("opensPublishedTopic"),
                )
            }
            val messages = root.getJSONArray("messages")
            DraftData(
                post = restoredPost,
                    messages = (0 until messages.length()).map { index ->
                    val json = messages.getJSONObject(index)
                    DraftMessage(
                        key = json.getString("key"),
                        recipient = json.opt("recipient") as? String,
                        body = json.getString("body"),
                        feedback = json.optBoolean("feedback"),
                        speakerId = json.opt("speakerId") as? String,
                        quotedReply = json.optString("quotedReply"),
                    )
                },
            )
        }
    }

    /** 把草稿携带的源附件复制到当前编辑会话目录；失败时删除该目录。 */
    suspend fun restorePost(
        post: RecoverablePost,
        draftKey: String,
    ): Pair<List<StagedAttachment>, Int> =
        withContext(Dispatchers.IO) {
            lock.withLock {
                // normalizeUuid runs before the try, so a draftKey that is not a canonical UUID
                // throws without touching any directory.
                val targetDirectory = File(File(context.cacheDir, "post-attachments"), normalizeUuid(draftKey))
                val restored = mutableListOf<StagedAttachment>()
                var skipped = 0
                try {
                    post.attachments.forEach { source ->
                        if (!source.file.isFile) {
                            skipped += 1
                            return@forEach
                        }
                        targetDirectory.let { directory ->
                            check(directory.isDirectory || directory.mkdirs()) { "附件恢复目录不可用" }
                            // Each copy gets a fresh random id, so its file name cannot collide
                            // with anything already in the session directory. The returned
                            // attachment keeps its name and mime but carries the new id and file.
                            val targetId = UUID.randomUUID().toString()
                            val target = File(directory, targetId)
                            source.file.inputStream().use { input ->
                                target.outputStream().use { output -> StreamCopier.copy(input, output) }
                            }
                            restored += source.copy(
                                id = targetId,
                                file = target,
                            )
                        }
                    }
                    restored to skipped
                } catch (exception: Exception) {
                    targetDirectory.deleteRecursively()
                    throw exception
                }
            }
        }

    /**
     * The attachment directory shares its name with the JSON store, since both come from hashKey.
     */
    private fun getFile(key: String): File = File(context.noBackupFilesDir, hashKey(key))

    suspend fun save(key: String, data: DraftData) {
        withContext(Dispatchers.IO) {
            lock.withLock {
                val directory = getFile(key)
                // For empty data the store is cleared and every saved attachment copy is removed.
                if (data.isEmpty) {
                    openStore(key).write(null)
                    directory.deleteRecursively()
                    return@withLock
                }
                // Holds only files copied during this call, so a failure rolls back these copies
                // and leaves files from earlier saves in place.
                val staged = mutableListOf<File>()
                try {
                    val post = data.post?.let { post ->
                        val postAttachments = buildList {
                            post.attachments.forEach { attachment ->
                                val target = File(directory, normalizeUuid(attachment.id))
                                // An attachment whose id file already exists is not copied again,
                                // so repeated saves of the same draft do no file I/O for it.
                                if (!target.isFile) {
                                    check(directory.isDirectory || directory.mkdirs()) { "自动保存目录不可用" }
                                    // The copy goes to a temporary file that is then renamed, so
                                    // the target name never points at a partly written file. After
                                    // a successful rename the finally delete finds nothing to
                                    // remove.
                                    val temporary = File(directory, "${attachment.id}.tmp")
                                    try {
                                        attachment.file.inputStream().use { input ->
                                            temporary.outputStream().use { output -> StreamCopier.copy(input, output) }
                                        }
                                        check(temporary.renameTo(target)) { "附件自动保存失败" }
                                        staged += target
                                    } finally {
                                        temporary.delete()
                                    }
                                }
                                // The JSON entry records the raw id. Because normalizeUuid
                                // requires the canonical form, this id equals the file name used
                                // above.
                                add(JSONObject()
                                    .put("id", attachment.id)
                                    .put("name", attachment.name)
                                    .put("mime", attachment.mime))
                            }
                        }
                        JSONObject()
                            .put(
                                "target",
                                JSONObject()
                                    .put(
                                        "board",
                                        JSONObject()
                                            .put("id", post.target.board.id)
                                            .put("title", post.target.board.title)
                                            .put("name", post.target.board.name)
                                            .put("accessScore", post.target.board.accessScore)
                                            .put("requiredLogin", post.target.board.requiredLogin),
                                    )
                                    .put("topicId", post.target.topicId)
                                    .put("articleId", post.target.articleId)
                                    .put("replyingToRoot", post.target.replyingToRoot),
                            )
                            .put("subject", post.subject)
                            .put("body", post.body)
                            .put("attachments", JSONArray(postAttachments))
                            .put("editing", post.editing)
                            .put("topicTitle", post.topicTitle)
                            .put("deletedAttachments", JSONArray(post.deletedAttachmentNames.toList()))
                            .put("textAsImage", post.sendsTextAsImage)
                            .put("draftId", post.draftId)
                            .put("opensPublishedTopic", post.opensPublishedTopic)
                    }
                    // JSONObject.put with a null value removes the key, so a draft without a post
                    // has no "post" entry and load's optJSONObject returns null.
                    openStore(key).write(JSONObject()
                        .put("version", 1)
                        .put("post", post)
                        .put("messages", JSONArray(data.messages.map { message ->
                            JSONObject()
                                .put("key", message.key)
                                .put("recipient", message.recipient)
                                .put("body", message.body)
                                .put("feedback", message.feedback)
                                .put("speakerId", message.speakerId)
                                .put("quotedReply", message.quotedReply)
                        })))
                } catch (throwable: Throwable) {
                    staged.forEach(File::delete)
                    throw throwable
                }
                // This pruning runs only after the write succeeded. It deletes files of
                // attachments dropped from the draft, plus any leftover .tmp files. For example,
                // if the directory holds a and b and the draft now lists only b, a is deleted.
                val keptAttachments = data.post?.attachments?.map { it.id }?.toSet().orEmpty()
                directory.listFiles()?.filter { it.name !in keptAttachments }?.forEach(File::delete)
            }
        }
    }

    private fun openStore(key: String): DiskStore = DiskStore(context, hashKey(key))

    private fun hashKey(key: String): String {
        // A blank key throws IllegalArgumentException before any hashing or file access.
        require(!key.isBlank())
        // The key is trimmed and lowercased before SHA-256, so " Abc" and "abc" share one store.
        // The name is the prefix, "-editor-", and 64 lowercase hex digits.
        return "$prefix-editor-${MessageDigest.getInstance("SHA-256").digest(key.trim().lowercase().toByteArray()).joinToString("") { "%02x".format(it) }}"
    }

    /**
     * Parsing and reprinting accepts only the canonical lowercase 36-character form. An uppercase
     * UUID parses but fails the require check.
     */
    private fun normalizeUuid(value: String): String =
        UUID.fromString(value).toString().also { require(it == value) }
}
