/*
 * Sends a private message, or logs a message and returns null when the user is logged out or when
 * the recipient or body normalizes to empty. Replies go through the posting service under the
 * current user's name. Other messages are posted as a form to the message-send endpoint, and the
 * raw response text is returned.
 */
package unnamed

import java.io.IOException

class SendPrivateMessageContinuation(
    private val repo: WapRepository,
    private val sendTime: Long,
    private val recipient: String,
    private val content: String,
    private val isReply: Boolean
) {
    private fun setLastSeen(repo: WapRepository, time: Long) {
        repo.session.setLastSeen(time)
    }

    suspend operator fun invoke(): String? {
        // This runs before any check, so even a rejected send updates the session's last-seen
        // time.
        repo.session.setLastSeen(sendTime)
        if (!repo.session.state.isLoggedIn) {
            AppLogger.report(null, "请先登录")
            return null
        }
        val recipient = TextNormalizer.normalize(recipient)
        val body = TextNormalizer.normalize(content)
        if (recipient.isEmpty() || body.isEmpty()) {
            AppLogger.report(null, "请输入私信内容")
            return null
        }
        // The callback given to sendMessage resets last-seen to the send time.
        if (isReply) {
            val current = repo.session.state.currentUser
            val currentName = current?.name
            if (currentName == null) {
                AppLogger.report(null, "请先登录")
                return null
            }
            return repo.getPostingService().sendMessage(currentName, recipient, body) {
                setLastSeen(repo, sendTime)
            }
        }
        return try {
            val form = mapOf(
                "recipientName" to recipient,
                "body" to body,
                "subject" to "",
                "t" to System.currentTimeMillis().toString()
            )
            val respond = repo.apiClient.postForm("/wap/api/message/send", form, requestTime = sendTime, needJson = false, autoDetectCharset = false)
            // A response that is not a string becomes an empty string rather than null.
            val body = respond as? String ?: ""
            body
        } catch (_: IOException) {
            // An IOException leaves it unknown whether the message went out, so the user is told
            // to check sent mail before resending.
            AppLogger.report(null, "未能确认私信是否已发出，请先查看发件记录，避免重复发送")
            null
        }
    }
}
