package unnamed

import android.net.Uri
import java.io.File

/**
 * A file picked for upload and copied into the editor's own folder. [id] is a UUID that also names
 * the copy; [mime] its MIME type.
 */
data class StagedAttachment(val id: String, val name: String, val mime: String, val file: File) {
    val fileName: String get() = name
    val mimeType: String get() = mime
    val uri: Uri get() = Uri.fromFile(file)

    /** Staged files are local; they have an address only after upload. */
    val remoteUrl: String? get() = null
    val sizeBytes: Long get() = file.length()
    val isImage: Boolean get() = mime.startsWith("image/")

    fun file(): File = file
}

/** An attachment row of the post editor. */
data class AttachmentUiState(val uri: Uri, val remoteUrl: String?, val fileName: String, val mimeType: String, val sizeBytes: Long)

/**
 * Where a post goes: a new topic on [board], or a reply in topic [topicId] to article [articleId].
 * [replyingToRoot] marks a reply to the topic's first post.
 */
data class PostTarget(val board: Board, val topicId: String? = null, val articleId: String? = null, val replyingToRoot: Boolean = false) {
    val isReply: Boolean get() = topicId != null
}

typealias ReplyTarget = PostTarget

/**
 * A reply to send: the board and topic by id, the article replied to, and whether it goes to the
 * topic's first post.
 */
data class PostRequest(val boardId: String, val topicId: String, val articleId: String?, val replyingToRoot: Boolean = false) {
    constructor(boardId: String, topicId: String, articleId: String?, replyingToRoot: Boolean, mask: Int, marker: DefaultMarker?) :
        this(boardId, topicId, articleId, pick(mask, 8, false, replyingToRoot))

    companion object {
        /** The image context of a reply in [topic]; null when the topic lacks what identifies it. */
        fun forPost(topic: FeedTopic, post: TopicItem): WebImageContext? = WebImageContext.fromTopic(topic)?.copy(replyId = post.id)

        /** The image context of the first post of [topic]. */
        fun forTopic(topic: FeedTopic): WebImageContext? = WebImageContext.fromTopic(topic)
    }
}

/** A reply to a topic from its list: the board by name, the topic, its title and the post replied to (none: the topic). */
data class ReplyRequest(val boardName: String, val threadId: String, val title: String, val articleId: String? = null)

/** What an upload returned: the form fields the post must carry, or the upload's error. */
data class UploadResult(val params: Map<String, String> = emptyMap(), val error: String = "")

/**
 * A saved post draft. [subject] and [body] as typed; [attachments] are the saved copies of its
 * files. Drafts are listed newest [updatedAt] first.
 */
data class Draft(
    val id: String,
    val board: Board,
    val subject: String,
    val body: String,
    val attachments: List<StagedAttachment>,
    val createdAt: Long,
    val updatedAt: Long,
) {
    val title: String get() = subject
    val content: String get() = body
}

typealias PostDraft = Draft

/**
 * A private message found unsent by editor recovery: the recipient [key], the [recipient]'s name,
 * the [body] and the reply it quotes. [feedback] marks a message to the developer.
 */
data class Recipient(
    val key: String,
    val recipient: String?,
    val body: String,
    val quotedReply: String,
    val feedback: Boolean,
    val speakerId: String?,
) {
    val name: String? get() = recipient
    val previewText: String get() = body
    val recipientKey: String get() = key
}

typealias DraftMessage = Recipient

/**
 * What editor recovery found after a restart: an unsent post and unsent private messages. With
 * neither it is idle.
 */
data class EditorRecoveryState(val post: RecoverablePost? = null, val messages: List<Recipient> = emptyList()) {
    constructor(post: RecoverablePost?, messages: List<Recipient>?, mask: Int, marker: DefaultMarker?) :
        this(pick(mask, 1, null, post), pick(mask, 2, emptyList(), messages ?: emptyList()))

    val isEmpty: Boolean get() = post == null && messages.isEmpty()
    val isIdle: Boolean get() = isEmpty
    val draft: RecoverablePost? get() = post
    val recipientKey: List<Recipient> get() = messages
    val attachments: List<StagedAttachment> get() = post?.attachments.orEmpty()

    /** The unsent private messages, as the outbox. */
    val items: List<Recipient> get() = messages

    fun copy(items: List<Recipient>) = copy(messages = items)

    /** What the recovery banner names: the board of the post, else private messages. */
    val title: String get() = post?.target?.board?.title ?: "私信"
}

typealias DraftData = EditorRecoveryState
typealias ComposerDraft = EditorRecoveryState

/** A published post opened for editing: its id, subject and the post as loaded. */
data class EditedPost(val postId: String, val subject: String, val content: TopicItem)

/**
 * The post editor: what it posts to, the post being edited, the files staged for it and the
 * operation running. [draftKey] names the editor session and its attachment folder; [body] is
 * the text it opens with (a reply's quote).
 */
data class PostState(
    val target: PostTarget? = null,
    val targetId: String? = null,
    val draftKey: String = "",
    val editedPost: EditedPost? = null,
    val stagedAttachments: List<StagedAttachment> = emptyList(),
    val removedAttachmentNames: Set<String> = emptySet(),
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val isSubmitting: Boolean = false,
    val isDeleting: Boolean = false,
    val isProcessingAttachments: Boolean = false,
    val body: String = "",
    // The new topic's 标题, and the saved draft it was opened from (saved again under its id).
    val subject: String = "",
    val draftId: String? = null,
    // 正文以图片形式发送: the body goes as a JPEG attachment (ComposeTextImage).
    val sendsTextAsImage: Boolean = false,
) {
    val isEditing: Boolean get() = editedPost != null
}
