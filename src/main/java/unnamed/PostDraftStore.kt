/*
 * Keeps one account's post drafts as a JSON index plus copied attachment files under the app's
 * files directory, and publishes the current list through a StateFlow. Each public suspend method
 * moves to the IO dispatcher, takes the single Mutex, and calls readIndex, which loads the index
 * only once. save copies attachments into a new UUID-named generation folder, commits the index,
 * and only then deletes the previous version's files. restore copies a stored draft's files into a
 * folder for one editor, and delete rewrites the index before removing files.
 */
package unnamed

import android.content.Context
import android.util.AtomicFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser

class PostDraftStore(context: Context, accountName: String = "smth") {
    private val dir = File(context.filesDir, "${accountName}_post-drafts")
    private val indexFile = AtomicFile(File(dir, "index.json"))
    private val mutex = Mutex()
    private val drafts = MutableStateFlow<List<PostDraft>>(emptyList())
    val draftsFlow = drafts.asStateFlow()
    /**
     * Set after a successful read or when no index exists; if parsing throws, it stays false and
     * the next call tries again.
     */
    private var loaded = false

    private fun readIndex() {
        if (loaded) return
        // AtomicFile can leave only its backup after an interrupted write, and openRead falls back
        // to that backup, so both names count as an existing index.
        if (indexFile.baseFile.exists() || File(dir, "index.json.bak").exists()) {
            val array = JSONArray(indexFile.openRead().bufferedReader().use { it.readText() })
            drafts.value = (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                val attachmentArray = item.getJSONArray("attachments")
                // Ids and generations become path components, so only canonical UUID text is
                // accepted; a bad entry throws and aborts the whole load.
                val id = requireUuid(item.getString("id"))
                PostDraft(
                    id = id,
                    board = NewsmthJsonParser.parseBoard(item.getJSONObject("board")),
                    subject = item.getString("subject"),
                    body = item.getString("body"),
                    attachments = (0 until attachmentArray.length()).map { attachmentIndex ->
                        val attachment = attachmentArray.getJSONObject(attachmentIndex)
                        val generation = requireUuid(attachment.getString("generation"))
                        val fileId = requireUuid(attachment.getString("id"))
                        StagedAttachment(
                            id = fileId,
                            name = attachment.getString("name"),
                            mime = attachment.getString("mime"),
                            file = File(File(dir, generation), fileId)
                        )
                    },
                    createdAt = item.getLong("createdAt"),
                    updatedAt = item.getLong("updatedAt")
                )
            }
        }
        loaded = true
    }

    private fun writeIndex(list: List<PostDraft>) {
        // When the folder cannot be created, this logs and returns without writing or changing the
        // in-memory list, and callers see no exception.
        if (!dir.isDirectory && !dir.mkdirs()) {
            AppLogger.log(null, "草稿保存目录不可用")
            return
        }
        val array = JSONArray(list.map { draft ->
            JSONObject()
                .put("id", draft.id)
                .put("subject", draft.subject)
                .put("body", draft.body)
                .put("createdAt", draft.createdAt)
                .put("updatedAt", draft.updatedAt)
                .put("board", JSONObject()
                    .put("id", draft.board.id)
                    .put("title", draft.board.title)
                    .put("name", draft.board.name)
                    .put("accessScore", draft.board.accessScore))
                .put("attachments", JSONArray(draft.attachments.map { attachment ->
                    JSONObject()
                        .put("id", attachment.id)
                        .put("name", attachment.name)
                        .put("mime", attachment.mime)
                        .put("generation", attachment.file.parentFile!!.name)
                }))
        })
        val bytes = array.toString().toByteArray()
        // startWrite writes to a fresh file; finishWrite syncs it and replaces the index, while
        // failWrite discards it so the previous index survives.
        val output = indexFile.startWrite()
        try {
            output.write(bytes)
            indexFile.finishWrite(output)
        } catch (error: Exception) {
            indexFile.failWrite(output)
            throw error
        }
        // The flow is updated only after the commit, so observers never see a list that is not on
        // disk.
        drafts.value = list
    }

    /**
     * Removes the files, then any parent folder left empty; a missing folder gives a null listing
     * and is skipped.
     */
    private fun deleteAttachments(attachments: List<StagedAttachment>) {
        attachments.forEach { it.file.delete() }
        attachments.mapNotNull { it.file.parentFile }
            .distinct()
            .forEach { folder -> if (folder.listFiles()?.isEmpty() == true) folder.delete() }
    }

    /**
     * The round trip rejects forms that UUID.fromString accepts but would print differently, such
     * as uppercase letters or "1-2-3-4-5", which prints as "00000001-0002-0003-0004-000000000005";
     * the value is returned unchanged.
     */
    private fun requireUuid(value: String) = value.also { require(UUID.fromString(it).toString() == it) }

    suspend fun load() {
        withContext(Dispatchers.IO) {
            mutex.withLock { readIndex() }
        }
    }

    /**
     * A null draftId creates a new draft; a non-null one must name a draft that is still stored.
     */
    suspend fun save(draftId: String?, board: Board, subject: String, body: String, attachments: List<StagedAttachment>) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                readIndex()
                // Throws IllegalArgumentException when subject and body both normalize to empty
                // and there are no attachments.
                require(
                    PostTextNormalizer.normalize(subject).isNotEmpty() ||
                        PostTextNormalizer.normalize(body).isNotEmpty() ||
                        attachments.isNotEmpty()
                )
                val id = draftId?.let { requireUuid(it) } ?: UUID.randomUUID().toString()
                val previous = drafts.value.firstOrNull { it.id == id }
                // The editor refers to a draft that a concurrent delete has already removed.
                if (draftId != null && previous == null) throw ImageException(null, "草稿已删除，请重新打开编辑窗口")
                // A fresh folder per save keeps the previous version's files intact until the new
                // index is committed; it is created only when there are attachments.
                val generationDir = File(dir, UUID.randomUUID().toString())
                if (attachments.isNotEmpty() && !generationDir.mkdirs()) throw ImageException(null, "草稿保存目录不可用")
                val stored = try {
                    attachments.map { attachment ->
                        currentCoroutineContext().ensureActive()
                        val storedId = UUID.randomUUID().toString()
                        val destination = File(generationDir, storedId)
                        attachment.file.inputStream().use { input ->
                            destination.outputStream().use { StreamCopier.copy(input, it) }
                        }
                        StagedAttachment(
                            id = storedId,
                            name = attachment.name,
                            mime = attachment.mime,
                            file = destination
                        )
                    }
                } catch (error: Throwable) {
                    // Any failure, including cancellation, removes the partial copies; the index
                    // has not been touched.
                    generationDir.deleteRecursively()
                    throw error
                }
                try {
                    currentCoroutineContext().ensureActive()
                    val now = System.currentTimeMillis()
                    val current = PostDraft(
                        id = id,
                        board = board,
                        subject = subject,
                        body = body,
                        attachments = stored,
                        createdAt = previous?.createdAt ?: now,
                        updatedAt = now
                    )
                    // The saved draft moves to the front, and the other drafts keep their order.
                    writeIndex(listOf(current) + drafts.value.filterNot { it.id == id })
                } catch (error: Throwable) {
                    // The old index still refers to the previous files, so only the new generation
                    // is discarded.
                    generationDir.deleteRecursively()
                    throw error
                }
                // The new index is committed; the previous version's files are no longer referenced.
                previous?.attachments?.let(::deleteAttachments)
            }
        }
    }

    /**
     * Returns the stored draft plus fresh copies of its files, which belong to the caller's editor
     * folder.
     */
    suspend fun restore(draftId: String, editorId: String, protectedDataDir: File): Pair<PostDraft, List<StagedAttachment>> {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                readIndex()
                val draft = drafts.value.firstOrNull { it.id == draftId } ?: throw ImageException(null, "草稿已删除")
                val copyFolder = File(File(protectedDataDir, "post-attachments"), requireUuid(editorId))
                // mkdirs returns false if the folder already exists, so a reused editorId fails
                // here.
                if (!copyFolder.mkdirs()) throw ImageException(null, "附件暂存目录不可用")
                try {
                    val copies = draft.attachments.map { attachment ->
                        currentCoroutineContext().ensureActive()
                        val fileId = UUID.randomUUID().toString()
                        val destination = File(copyFolder, fileId)
                        attachment.file.inputStream().use { input ->
                            destination.outputStream().use { StreamCopier.copy(input, it) }
                        }
                        attachment.copy(id = fileId, file = destination)
                    }
                    draft to copies
                } catch (error: Exception) {
                    // CancellationException is an Exception, so a cancelled restore also removes
                    // its partial copies.
                    copyFolder.deleteRecursively()
                    throw error
                }
            }
        }
    }

    suspend fun delete(draftId: String) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                readIndex()
                // An unknown id leaves everything unchanged.
                val removed = drafts.value.firstOrNull { it.id == draftId } ?: return@withLock
                currentCoroutineContext().ensureActive()
                // The index is committed first, so if writing fails, no file it still refers to
                // has been deleted.
                writeIndex(drafts.value.filterNot { it.id == draftId })
                deleteAttachments(removed.attachments)
            }
        }
    }
}
