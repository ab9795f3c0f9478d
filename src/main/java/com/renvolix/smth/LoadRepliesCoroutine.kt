/*
 * Loads one page of replies for a thread and writes the result into the view model's state under
 * fallbackKey. On a reverse load it steps back through empty pages. After each fetch it switches
 * the session back to stateToken and checks the thread's request version and detail epoch, so a
 * newer load can discard this result. When the backend reports a total, that total is copied into
 * the thread detail and into every reply list keyed under the thread, and then reported to the
 * count tracker. Failures other than cancellation become an error state, written only if this load
 * is still current.
 */
package com.renvolix.smth

import unnamed.ReplyListState
import java.util.concurrent.CancellationException

/**
 * mode serves as the starting page number. mode 1 without reverse is a fresh first-page load,
 * which replaces the stored list instead of merging into it.
 */
suspend fun AppViewModel.loadRepliesCoroutine(
    mode: Int,
    threadKey: String,
    pageSize: Int,
    forceRefresh: Boolean,
    reverse: Boolean,
    stateToken: Long,
    expectedTopic: Long,
    expectedEpoch: Long,
    fallbackKey: String,
    fallbackThread: ReplyListState,
    isInitial: Boolean,
    startVersion: Long
)
{
    try
    {
        // step1, fetch replies
        var page = mode
        // The page starts at mode. A reverse load passes true for the last argument, just as a
        // forced refresh does.
        var result = fetchReplies(
            threadKey,
            pageSize,
            page,
            forceRefresh || reverse
        )

        // An empty reverse load steps back one page at a time
        while (
                reverse &&
                page > 1 &&
                result.replies.isEmpty()
        )
        {
                // Each fetch can suspend, so the session is switched back before the version
                // check. For example, a reverse load from page 3 with empty pages fetches page 2
                // and then page 1, and stops at page 1 even if it is empty.
                client.sessionManager.switchTo(stateToken)
                if (replyRequestVersion(threadKey) != expectedTopic)
                {
                        // A newer request for this thread exists, so the function leaves without
                        // writing replies or an error.
                        return
                }
                page -= 1
                result = fetchReplies(
                        threadKey,
                        pageSize,
                        page,
                        true
                )
        }
        // The session is switched again after the last fetch so the staleness check below runs
        // against the right session.
        client.sessionManager.switchTo(stateToken)

        // A newer load has taken over; drop this result
        if (
                detailEpoch != expectedEpoch ||
                replyRequestVersion(threadKey) != expectedTopic
        )
        {
                return
        }
        // The list already in state is preferred over the snapshot, so merging builds on the
        // latest stored replies.
        val threadState =
                _state.value.replyLists[fallbackKey] ?: fallbackThread
        val replies =
                if (mode == 1 && !reverse)
                        result.replies
                else
                        mergeReplies(
                                threadState.replies,
                                result.replies
                        )
        val hasMoreAfter = result.hasMore
        // A fresh first-page load stamps the current time. Every other load keeps the snapshot's
        // loadedAt.
        val countForHasPrev =
                if (mode == 1 && !reverse)
                        clock.now()
                else
                        fallbackThread.loadedAt

        // A forced refresh clears the stored user total to null; otherwise the total is carried
        // over.
        val totalReplies =
                if (forceRefresh)
                        null
                else
                        threadState.userTotalRepliesNum
        val isBlockedUser = threadState.isBlockedUser
        // This is true only when the page is non-empty and every reply is in the block list, so an
        // empty page gives false.
        val allRepliesBlocked =
                result.replies.isNotEmpty() &&
                        result.replies.all {
                                _state.value.blockList.isBlocked(it)
                        }
        val finalTotalReplies = result.totalReplyNum
        // The total comes from the backend first, then from the thread detail's feed, then from
        // the stored list.
        val finalMinRead =
                finalTotalReplies
                        ?: _state.value.threadDetails[threadKey]
                                ?.feed
                                ?.totalReplyNum
                        ?: threadState.totalReplyNum
        val finalListLen =
                result.listLen
                        ?: threadState.listLen
        // A fresh first page resets this to 1. Otherwise it keeps the higher value: stored 3 and
        // fetched page 2 give 3.
        val finalLoadedPageMax =
                if (mode == 1 && !reverse)
                        1
                else
                        maxOf(threadState.loadedPageMax, page)
        // Read-progress fields are copied unchanged from the stored list.
        val finalReadReplyNum = threadState.readReplyNum
        val finalRepliesNumAddedSince = threadState.repliesNumAddedSince
        val finalLastReadRepliesNum = threadState.lastReadRepliesNum

        val pn =
                ReplyListState(
                        replies,
                        page,
                        hasMoreAfter = hasMoreAfter,
                        loadedAt = countForHasPrev,
                        userTotalRepliesNum = totalReplies,
                        isBlockedUser = isBlockedUser,
                        totalReplyNum = finalMinRead,
                        allRepliesBlocked = allRepliesBlocked,
                        listLen = finalListLen,
                        loadedPageMax = finalLoadedPageMax,
                        readReplyNum = finalReadReplyNum,
                        repliesNumAddedSince = finalRepliesNumAddedSince,
                        lastReadRepliesNum = finalLastReadRepliesNum
                )
        putReplyList(
                fallbackKey,
                pn
        )

        val backendTotalReplies = result.totalReplyNum
        if (backendTotalReplies != null)
        {
                val backendTotal = backendTotalReplies.toInt()
                // The new total is recorded with a fresh sequence number for this thread.
                replyCountSeq += 1
                replyCountUpdates[threadKey] = replyCountSeq to backendTotal
                // This is a compare-and-set retry loop. If another writer changes the state
                // between the read and the swap, the update is rebuilt from the newer snapshot.
                while (true)
                {
                        val cur = _state.value

                        // Update thread detail totals to reflect the latest backend count.
                        val detail = cur.threadDetails[threadKey]
                        val newE1 =
                                if (detail == null)
                                        cur.threadDetails
                                else
                                        cur.threadDetails + (
                                                threadKey to detail.copy(
                                                        feed = detail.feed?.copy(totalReplyNum = backendTotal),
                                                        originalPost = detail.originalPost?.copy(totalReplyNum = backendTotal)
                                                )
                                        )
                        // Keep the totals of this thread's reply lists in sync.
                        val newPreviews =
                                cur.replyLists
                                        .mapValues { (k, st) ->
                                                val shouldUpdate = k.startsWith("$threadKey:")
                                                // Only keys with the prefix threadKey plus a colon
                                                // are updated. For thread "42", the key "42:a"
                                                // matches but "420:a" does not.
                                                if (shouldUpdate) st.copy(totalReplyNum = backendTotal) else st
                                        }
                        val updated =
                                cur.copy(
                                        threadDetails = newE1,
                                        replyLists = newPreviews
                                )
                        if (_state.compareAndSet(cur, updated))
                        {
                                // The total is reported only after the swap succeeds. The lambda
                                // lets the tracker check whether this load is still current.
                                replyCountTracker.report(
                                        userId,
                                        threadKey,
                                        backendTotal,
                                        clock.now()
                                ) {
                                        currentVersionMatches(
                                                stateToken,
                                                threadKey,
                                                expectedTopic
                                        )
                                }
                                break
                        }
                }
        }

        // Only loads with page size 1 go on to refresh the feed and the thread.
        if (pageSize != 1)
        {
                return
        }
        // A non-initial first-page load also refreshes the thread's feed, if the detail has one,
        // using startVersion.
        if (!isInitial && mode == 1)
        {
                val feed = _state.value.threadDetails[threadKey]?.feed
                feed?.let { refreshFeed(it, startVersion) }
        }
        refreshThread(threadKey)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it propagates and no error state is written for it.
        throw e
    } catch (e: Exception) {
        // The error is shown only while the session, epoch and request version all still match;
        // otherwise it is dropped.
        if (
                client.sessionManager.current.id == stateToken &&
                detailEpoch == expectedEpoch &&
                replyRequestVersion(threadKey) == expectedTopic
        ) {
            val errorMessage = errorMessageOf(e)
            // The known total is taken from the stored list, falling back to the snapshot.
            val existingKnownCount =
                    _state.value
                            .replyLists[fallbackKey]
                            ?.totalReplyNum
                            ?: fallbackThread.totalReplyNum
            // The error state is built from the snapshot and clears both loading flags.
            val errorPhj =
                    fallbackThread.copy(
                            isLoading = false,
                            errorMessage = errorMessage,
                            isLoadingOlder = false,
                            isInitialLoad = isInitial,
                            totalReplyNum = existingKnownCount
                    )
            putReplyList(
                    fallbackKey,
                    errorPhj
            )
        }
    }
}

/**
 * This returns true only when the session is current, the thread's request version matches and the
 * state is not closing.
 */
private fun AppViewModel.currentVersionMatches(
    stateToken: Long,
    threadKey: String,
    expectedVersion: Long
): Boolean = client.sessionManager.current.id == stateToken &&
        replyRequestVersion(threadKey) == expectedVersion &&
        !_state.value.isClosing
