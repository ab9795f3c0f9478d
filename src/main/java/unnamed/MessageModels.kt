package unnamed

/**
 * The tabs of the message center, in tab order. [key] prefixes the ids of the category's items,
 * so items of different categories never share an id.
 */
enum class MessageCategory(val key: String, val label: String) {
    INBOX("inbox", "私信"),
    REPLIES("reply", "回复"),
    LIKES("like", "Like"),
    MENTIONS("at", "@我"),
}

/** Read state as the server reports it; UNKNOWN when it reports none. */
enum class ReadStatus { READ, UNREAD, UNKNOWN }

/**
 * One row of a message list: a conversation of the inbox, or a reply, like or mention.
 * [conversationId] (the speaker id) is the other party of an inbox conversation; [topicId],
 * [targetBody] and [replyArticleId] point a notice at the post it is about. [latestMessageId] is
 * the newest message of a conversation.
 */
data class MessageItem(
    val id: String,
    val sender: AccountProfile,
    val title: String,
    val preview: String,
    val body: String,
    val time: Long,
    val unread: Boolean,
    val topicId: String? = null,
    val targetBody: String? = null,
    val conversationId: String? = null,
    val outgoing: Boolean = false,
    val replyArticleId: String? = null,
    val senderName: String = "",
    val serverReadState: ReadStatus = ReadStatus.UNKNOWN,
    val latestMessageId: String? = null,
    val attachments: List<Attachment> = emptyList(),
) {
    constructor(
        id: String, sender: AccountProfile, title: String, preview: String, body: String, time: Long, unread: Boolean,
        topicId: String?, targetBody: String?, speakerId: String?, outgoing: Boolean, replyArticleId: String?,
        senderName: String?, serverReadState: ReadStatus?, latestMessageId: String?, attachments: List<Attachment>?,
        mask: Int, marker: DefaultMarker?,
    ) : this(
        id, sender, title, preview, body, time, unread, pick(mask, 0x80, null, topicId), pick(mask, 0x100, null, targetBody),
        pick(mask, 0x200, null, speakerId), pick(mask, 0x400, false, outgoing), pick(mask, 0x800, null, replyArticleId),
        pick(mask, 0x1000, "", senderName.orEmpty()), pick(mask, 0x2000, ReadStatus.UNKNOWN, serverReadState ?: ReadStatus.UNKNOWN),
        pick(mask, 0x4000, null, latestMessageId), pick(mask, 0x8000, emptyList(), attachments ?: emptyList()),
    )

    /** The name shown for the sender: the name the list gave, else the sender's login name. */
    val senderDisplayName: String get() = senderName.ifEmpty { sender.name }
    val author: AccountProfile get() = sender

    /** A row's line under its title: whom it is from or with, and for a conversation its last message. */
    val subject: String get() = if (conversationId == null || preview.isBlank()) senderDisplayName else "$senderDisplayName · $preview"
    val content: String get() = body
    val summary: String get() = preview
    val isUnread: Boolean get() = unread
    val speakerId: String? get() = conversationId
    val replyTargetId: String? get() = replyArticleId
}

/**
 * A message of a conversation. [time] is when it was sent; [isMine] marks the signed-in user's own
 * messages.
 */
data class ChatMessage(val id: String, val sender: AccountProfile, val content: String, val time: Long, val isMine: Boolean) {
    val text: String get() = content
    val sendTime: Long get() = time
    val timestamp: Long get() = time
    val isOutgoing: Boolean get() = isMine
}

/** A page of a conversation and the other party when the page named one. */
data class MessagePage(val items: List<ChatMessage>, val page: Int, val hasMore: Boolean, val speaker: AccountProfile?)

/**
 * A sent message not yet seen in the conversation the server returns. [seenIds] are the ids of
 * server messages already matched against it.
 */
data class PendingMessage(val message: ChatMessage, val seenIds: Set<String>) {
    companion object {
        @JvmStatic
        fun `copy$default`(p: PendingMessage, message: ChatMessage?, seenIds: Set<String>?, mask: Int, marker: DefaultMarker?): PendingMessage =
            p.copy(pick(mask, 1, p.message, message ?: p.message), pick(mask, 2, p.seenIds, seenIds ?: p.seenIds))
    }
}

/** The first page of a message list as cached, and when. */
data class CachedPage(val items: List<MessageItem>, val cachedAt: Long)

/**
 * One tab of the message center: the items loaded so far, the pages loaded ([page], and
 * [totalCount], 0 until a first load ends) and the load in progress. [loadMoreFailed] marks a failed
 * next page, which keeps the items shown.
 */
data class MessageList(
    val items: List<MessageItem> = emptyList(),
    val totalCount: Int = 0,
    val page: Int = 0,
    val hasMore: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoaded: Boolean = false,
    val error: String? = null,
    val loadMoreFailed: Boolean = false,
)

typealias MessageTabState = MessageList
typealias SectionState = MessageList

/**
 * A conversation with [peer]: its messages oldest first, the sent ones still pending, and the
 * pages loaded. Pages count from the newest; [hasOlder] says whether an older page exists.
 */
data class Conversation(
    val peer: AccountProfile? = null,
    val messages: List<ChatMessage> = emptyList(),
    val pendingMessages: List<PendingMessage> = emptyList(),
    val loadedPage: Int = 0,
    val pageCount: Int = 0,
    val hasOlder: Boolean = false,
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val error: String? = null,
)

typealias ConversationState = Conversation
typealias StoredGroup = Conversation

/**
 * A private message being written to one recipient: the text, an optional note, and the state of
 * its sending. [messageText] and [newMessage] keep what a failed send needs to be retried.
 */
data class PrivateMessageDraft(
    val text: String = "",
    val note: String? = null,
    val recipientId: String? = null,
    val replyTargetId: String? = null,
    val messageText: String? = null,
    val newMessage: Boolean = false,
    val isSending: Boolean = false,
    val isSent: Boolean = false,
    val sentResult: String? = null,
    val errorMessage: String? = null,
) {
    val sending: Boolean get() = isSending
    val error: String? get() = errorMessage
    val sentMessage: String get() = sentResult.orEmpty()

    /** The line shown under a recovered draft: the error, or that it is still being sent. */
    val statusText: String? get() = errorMessage ?: if (isSending) "发送中" else null
}

typealias ComposeDraft = PrivateMessageDraft
typealias ReplyDraftState = PrivateMessageDraft

/** The message center as a whole, reset when the account changes. */
data class MessageCenterState(
    val category: MessageCategory = MessageCategory.INBOX,
    val lists: Map<MessageCategory, MessageList> = emptyMap(),
    val conversations: Map<String, Conversation> = emptyMap(),
)
