/*
 * Returns true unless the session user equals authorId and the author's lowercased entry is
 * missing or blocked.
 */
package com.renvolix.smth

import unnamed.ReplyAuthor

internal class BlockReplyAuthorCheck(
    private val authorId: String?,
    private val author: ReplyAuthor
) {
    operator fun invoke(appState: AppState): Boolean =
        appState.sessionState.userID != authorId ||
            appState.users[author.userId.lowercase()]?.isBlocked == false
}
