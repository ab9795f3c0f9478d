/*
 * Sends a composed message and records the result locally. The body is built from the draft text,
 * its note and device details, sent through the repository, and a locally created copy of it is
 * added as a pending entry to the conversation being replied to. One state update marks the draft
 * as sent and drops the recipient's outbox items; without a reply target the inbox is then
 * selected and refreshed. On cancellation an active sending draft is marked interrupted before the
 * cancellation is rethrown; on other errors the draft is saved with its error and send inputs
 * unless the tab changed.
 */
package com.renvolix.smth

import android.os.Build
import kotlinx.coroutines.flow.update
import unnamed.AccountProfile
import unnamed.ChatMessage
import unnamed.ComposeDraft
import unnamed.MessageCategory
import unnamed.PendingMessage
import unnamed.StoredGroup
import unnamed.TextUtils2
import unnamed.appendDeviceInfo
import unnamed.appendNote
import unnamed.mergeMessageLists
import unnamed.mergeSortedByKey
import java.util.UUID
import java.util.concurrent.CancellationException

suspend fun sendMessageCoroutine(vm: AppViewModel, draft: ComposeDraft, newMessage: Boolean, messageText: String, currentTabVersion: Long, addCc: Boolean, currentUserId: AccountProfile, currentRequestId: Long, replyTargetId: String?, recipientKey: String, recipientKeys2: Set<String>) {
    try {
        // The note is appended to the draft text first, then device details are added; trim drops
        // the space when manufacturer or model is empty.
        val sendContent = appendDeviceInfo(appendNote(draft.text, draft.note), newMessage, (Build.MANUFACTURER + " " + Build.MODEL).trim(), Build.VERSION.RELEASE, "9.1", "51")
        val sentResult = vm.repository.sendMessage(messageText, sendContent, currentTabVersion, addCc)
        vm.repository.session.ensureCurrent(currentTabVersion)
        // Local id from a random UUID; the content is parsed from the exact body that was sent.
        val sentMessage = ChatMessage("local-" + UUID.randomUUID(), currentUserId, TextUtils2.parse(sendContent), currentRequestId, true)
        vm.state.update { state ->
            val conversation = replyTargetId?.let { state.conversations[it] ?: StoredGroup() }
            val mergedConversation = conversation?.let { group ->
                // Messages that still have a pending entry are shown through that entry only.
                val remoteIds = group.pendingMessages.map { it.message.id }.toSet()
                val materialized = group.messages.filter { message -> message.id !in remoteIds }
                // The new pending entry carries recipientKeys2 alongside the local message.
                val pending = mergeSortedByKey(materialized, group.pendingMessages + PendingMessage(sentMessage, recipientKeys2))
                group.copy(
                    messages = mergeMessageLists(materialized, pending.map { it.message }),
                    pendingMessages = pending
                )
            }
            state.copy(
                conversations = if (replyTargetId != null && mergedConversation != null) state.conversations + (replyTargetId to mergedConversation) else state.conversations,
                composeDrafts = state.composeDrafts + (recipientKey to ComposeDraft(isSent = true, sentResult = sentResult)),
                outbox = state.outbox.copy(items = state.outbox.items.filter { it.recipientKey != recipientKey })
            )
        }
        // Runs only after state already shows the draft as sent.
        vm.onMessageSent()
        // A message with no reply target switches to the inbox and refreshes it with true as the
        // second argument.
        if (replyTargetId == null) {
            vm.mailboxSelection.select(MessageCategory.INBOX)
            vm.refreshMailbox(MessageCategory.INBOX, true)
        }
    } catch (e: CancellationException) {
        // Only a draft of the still active tab that was sending is marked as interrupted.
        vm.state.update { state ->
            val draft1 = state.composeDrafts[recipientKey]
            if (vm.repository.session.current.version == currentTabVersion && draft1 != null && draft1.isSending) {
                state.copy(
                    composeDrafts = state.composeDrafts + (recipientKey to draft1.copy(
                        isSending = false,
                        errorMessage = "\u53d1\u9001\u5df2\u4e2d\u65ad\uff0c\u8bf7\u5148\u786e\u8ba4\u53d1\u4ef6\u8bb0\u5f55\u518d\u91cd\u8bd5"
                    ))
                )
            } else {
                state
            }
        }
        // Rethrown after the state update so callers still see the cancellation.
        throw e
    } catch (e: Exception) {
        // A failure after the tab changed leaves state untouched; otherwise the reply target falls
        // back to the draft's own when none was passed.
        if (vm.repository.session.current.version != currentTabVersion) return
        // Keeps what is needed to retry the send next to the error.
        vm.state.update { state ->
            state.copy(
                composeDrafts = state.composeDrafts + (recipientKey to draft.copy(
                    errorMessage = vm.describeError(e),
                    messageText = messageText,
                    newMessage = newMessage,
                    replyTargetId = replyTargetId ?: draft.replyTargetId
                ))
            )
        }
    }
}
