/*
 * Brings the view model in line with each emitted session, running as the collector of the session
 * flow. It first saves the selected account for the web image store. It then drops any publish
 * from another generation, updates the mailbox and loads blocked keys. Next it swaps the draft
 * recovery from the previous account to the new one, cancels per-session work and resets the UI
 * state when the generation changes. It ends by restarting notification polling and refreshing.
 * Everything shared lives on AppViewModel and its appState flow, and the generation is checked
 * again after each suspension so a newer session always wins.
 */
package com.renvolix.smth

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AttachmentUiState
import unnamed.BoardListMode
import unnamed.ChangeReason
import unnamed.ComposerDraft
import unnamed.EventLog
import unnamed.FavoriteBoardsState
import unnamed.MessageCenterState
import unnamed.NoticeState
import unnamed.PendingEventKind
import unnamed.ReviewPromptKind
import unnamed.SessionState

/**
 * Keeps no state of its own, so every read and write goes through the wrapped view model.
 */
internal class SessionCollector(
    private val viewModel: AppViewModel,
) : FlowCollector<SessionState> {
    /**
     * Runs inside viewModel.run so that unqualified members resolve against the view model, and
     * return@run abandons the rest of the update once the session is stale.
     */
    override suspend fun emit(session: SessionState) {
        viewModel.run {
            try {
                val webImageStore = webImageSessionStore()
                // A name is saved only while logged in, so a logged-out session stores null.
                val selectedAccount = session.account()?.name()?.takeIf { session.isLoggedIn() }
                webImageStore.saveSelectedAccount(selectedAccount)
            } catch (cancelled: CancellationException) {
                // Cancellation is rethrown so the coroutine can stop, while any other failure is
                // only logged and processing goes on.
                throw cancelled
            } catch (error: Exception) {
                EventLog.record("session.selection_save_failed")
            }
            // A newer session was emitted meanwhile.
            if (sessionManager().sessionStore().current().generation() != session.generation()) {
                return@run
            }
            // True only for a LOGIN session whose predecessor was logged out or had another
            // generation, so a repeated emission of the same login shows no second feedback.
            val justLoggedIn = session.isLoggedIn()
                && session.reason() == ChangeReason.LOGIN
                && (!appState.value.sessionState.isLoggedIn() || appState.value.sessionState.generation() != session.generation())
            val pendingPublish = appState.value.pendingPublish
            // A publish queued under another generation is abandoned: its job and acknowledgement
            // are cancelled and the publishing flags are cleared.
            if (pendingPublish != null && pendingPublish.generation() != session.generation()) {
                publishJob?.cancel()
                publishAck?.cancel()
                publishJob = null
                appState.update { state ->
                    state.copy(isPublishing = false, pendingPublish = null, isPublishQueued = false)
                }
            }
            sessionManager().mailbox().setAccount(session.account()?.name())
            // Expiry is tracked once per generation change, under the account name of the state
            // being replaced.
            if (session.reason() == ChangeReason.EXPIRED
                && appState.value.sessionState.generation() != session.generation()
            ) {
                sessionManager().mailbox().track(
                    PendingEventKind.SESSION_EXPIRED,
                    appState.value.sessionState.account()?.name(),
                )
            }

            // Accounts without an id are keyed by their lowercased name.
            val blockedScope = session.account()
                ?.takeIf { session.isLoggedIn() }
                ?.let { account ->
                    val accountId = account.id()
                    if (accountId.isBlank()) {
                        "name:${account.name().lowercase()}"
                    } else {
                        accountId
                    }
                }
            // Without a scope, meaning logged out or no account, the user starts with an empty
            // blocked set.
            val restoredBlockedKeys = if (blockedScope == null) {
                emptySet()
            } else {
                // Loading runs on the Default dispatcher, and the generation check that follows is
                // needed because a newer session may arrive during this suspension.
                withContext(Dispatchers.Default) {
                    loadBlockedKeys(blockedScope)
                }
            }
            // Starts true, so the old composer draft may still be deleted at the end when there
            // was no previous recovery to save.
            var previousRecoverySaved = true
            if (sessionManager().sessionStore().current().generation() != session.generation()) {
                return@run
            }
            // An entry already cached for this scope is kept, although the freshly loaded set
            // still goes into the UI state.
            if (blockedScope != null && blockedScope !in blockedKeys) {
                blockedKeys[blockedScope] = restoredBlockedKeys
            }

            val account = recoveryStoreKey(session)
            // Skips recovery work when this generation and key were already handled; for example,
            // a second emission of generation 5 for the same key after savedRecoveryKey became 5
            // reloads nothing.
            val sameSavedRecovery = savedRecoveryKey != null
                && savedRecoveryKey == session.generation()
                && currentRecoveryKey == account
            var recovered: ComposerDraft? = null
            var recoveryLoadError: String? = null
            if (!sameSavedRecovery) {
                // Pending recovery work is cancelled and recoveryKey is cleared before the
                // previous account's draft is written back from a snapshot. Its awaited result
                // decides whether the old draft may later be deleted.
                recoveryJob?.cancel()
                val previousAccount = recoveryKey
                val previousSnapshot = captureComposerSnapshot()
                recoveryKey = null
                if (previousAccount != null) {
                    previousRecoverySaved = restoreRecovery(previousAccount, previousSnapshot).await()
                    if (sessionManager().sessionStore().current().generation() != session.generation()) {
                        return@run
                    }
                }
                if (account != null) {
                    try {
                        // A failed load leaves recovered null and sets an error message that is
                        // later put into draftLoadError.
                        recovered = recoveryStore.load(account)
                    } catch (cancelled: CancellationException) {
                        throw cancelled
                    } catch (error: Exception) {
                        recoveryLoadError = "\u672a\u53d1\u9001\u5185\u5bb9\u8bfb\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u6253\u5f00\u5e94\u7528\u540e\u91cd\u8bd5"
                    }
                    if (sessionManager().sessionStore().current().generation() != session.generation()) {
                        return@run
                    }
                }
                // Both keys are recorded even after a failed load, so another emission of the same
                // generation and key will not retry the load. recoveryKey is left null in that
                // case.
                savedRecoveryKey = session.generation()
                currentRecoveryKey = account
                if (recoveryLoadError == null) {
                    recoveryKey = account
                }
            }

            // Read before the state update so the old composer's generation can still be compared
            // afterwards.
            val oldComposer = appState.value.composer
            // On a generation change every per-session job is cancelled and the job maps are
            // emptied. The mail, board and prefetch request ids are bumped so any earlier id is
            // out of date. A remembered old session is saved first, while the old state is still
            // present.
            if (appState.value.sessionState.generation() != session.generation()) {
                homeJob?.cancel()
                boardJob?.cancel()
                if (appState.value.sessionState.isRemembered()) {
                    saveRememberedSession()
                }
                favoritesJob?.cancel()
                mailJob?.cancel()
                mailRequestId += 1L
                for (job in threadJobs.values) {
                    job.cancel()
                }
                threadJobs.clear()
                for (job in boardJobs.values) {
                    job.cancel()
                }
                boardJobs.clear()
                boardRequestId += 1L
                searchJob?.cancel()
                profileJob?.cancel()
                notificationJob?.cancel()
                messageJob?.cancel()
                uploadJob?.cancel()
                refreshJob?.cancel()
                // Copied with toList before cancelling, then cleared.
                for (job in prefetchJobs.toList()) {
                    job.cancel()
                }
                prefetchJobs.clear()
                prefetchRequestId += 1L
                prefetchedThreads.clear()
                prefetchedBoards.clear()
                seenPostIds.clear()
            }
            // A composer from another generation is reset. Its stored draft is deleted only if
            // writing back the previous recovery succeeded or was never needed.
            if (oldComposer != null && oldComposer.generation() != session.generation()) {
                composerJob?.cancel()
                resetComposer()
                if (previousRecoverySaved) {
                    deleteComposerDraft(oldComposer.id())
                }
            }
            // Only an explicit end of the session drops queued navigation targets; a login keeps
            // them.
            if (session.reason() == ChangeReason.EXPIRED || session.reason() == ChangeReason.LOGOUT) {
                pendingDeepLink = null
                pendingBoardName = null
                pendingThreadId = null
                pendingMailId = null
                pendingProfileId = null
                pendingSearchQuery = null
            }

            // The generation is compared against the state passed to the lambda. A mismatch resets
            // all session data, while a match only swaps in the session and blocked keys.
            appState.update { state ->
                if (state.sessionState.generation() != session.generation()) {
                    val reset = state.copy(
                        isRefreshing = false,
                        errorMessage = null,
                        boardCache = emptyMap(),
                        selectedTab = if (!state.sessionState.isLoggedIn()
                            && session.reason() !in setOf(ChangeReason.EXPIRED, ChangeReason.LOGOUT)
                        ) {
                            state.selectedTab
                        } else {
                            0
                        },
                        tabPositions = if (!state.sessionState.isLoggedIn()
                            && session.reason() !in setOf(ChangeReason.EXPIRED, ChangeReason.LOGOUT)
                        ) {
                            state.tabPositions
                        } else {
                            emptyMap()
                        },
                        feedState = state.feedState.copy(isLoading = false, errorMessage = null),
                        homeSections = defaultHomeSections(session.isLoggedIn()),
                        isLoadingMore = false,
                        threadCache = emptyMap(),
                        postCache = emptyMap(),
                        replyCache = emptyMap(),
                        sessionState = session,
                        mailCounts = emptyMap(),
                        mailDetail = null,
                        mailError = null,
                        favoriteBoards = FavoriteBoardsState(),
                        isFavoritesLoading = false,
                        userProfiles = emptyMap(),
                        userAvatars = emptyMap(),
                        profileError = null,
                        isProfileLoading = false,
                        searchQuery = null,
                        searchUpdatedAt = 0L,
                        isSearching = false,
                        searchResults = null,
                        searchError = null,
                        selectedThread = null,
                        readPositions = emptyMap(),
                        expandedPosts = emptyMap(),
                        attachmentStates = emptyMap(),
                        uploadError = null,
                        isUploading = false,
                        replyTarget = null,
                        quotedPost = null,
                        composerDraft = ComposerDraft(),
                        hasUnsentDraft = false,
                        isDraftDirty = false,
                        draftLoadError = null,
                        draftStatus = null,
                        replyPostId = null,
                        replyBoard = null,
                        editingPostId = null,
                        composeError = null,
                        boardListMode = BoardListMode.TOPICS,
                        boardListCache = emptyMap(),
                        blockedUserKeys = restoredBlockedKeys,
                        notice = NoticeState(),
                        dismissedNotices = emptySet(),
                        activeNotice = null,
                        messageCenter = MessageCenterState(),
                    )
                    // Expiry also closes the composer, publish and reply panels.
                    if (session.reason() == ChangeReason.EXPIRED) {
                        reset.copy(isComposerOpen = false, isPublishing = false, isReplyOpen = false)
                    } else {
                        reset
                    }
                } else {
                    state.copy(sessionState = session, blockedUserKeys = restoredBlockedKeys)
                }
            }
            // Applied after the reset, so the empty ComposerDraft set there does not overwrite the
            // recovered draft; attachments are keyed by their id.
            recovered?.let { recoveredDraft ->
                appState.update { state ->
                    state.copy(
                        attachmentStates = recoveredDraft.attachments.associate { attachment ->
                            attachment.id to AttachmentUiState(
                                uri = attachment.uri,
                                remoteUrl = attachment.remoteUrl,
                                fileName = attachment.fileName,
                                mimeType = attachment.mimeType,
                                sizeBytes = attachment.sizeBytes,
                            )
                        },
                        composerDraft = recoveredDraft,
                        hasUnsentDraft = !recoveredDraft.isEmpty,
                        isDraftDirty = false,
                        draftLoadError = null,
                    )
                }
            }
            // Also applied after the reset, which otherwise clears draftLoadError.
            recoveryLoadError?.let { error ->
                appState.update { state -> state.copy(draftLoadError = error) }
            }

            // The poller gets the new session and is active only while tab index 2 is selected.
            // Its current state is applied at once, without waiting for the next poll.
            notificationPoller.setSession(session)
            notificationPoller.setActive(appState.value.selectedTab == 2)
            applyNotificationState(notificationPoller.state.value)
            refreshUnreadCounts()

            // Feedback appears only for a fresh login as computed in justLoggedIn.
            if (justLoggedIn) {
                showLoginFeedback(true)
            }

            // For logged-in sessions the home sections are refreshed, and a visible review prompt
            // is posted again as BLOCKED.
            if (session.isLoggedIn()) {
                refreshHomeSections()
                if (appState.value.reviewPromptVisible) {
                    postReviewPrompt(ReviewPromptKind.BLOCKED, true)
                }
            }
        }
    }
}
