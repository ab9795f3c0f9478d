package com.renvolix.smth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import unnamed.ComposerDraft
import unnamed.DraftStore
import unnamed.PendingEventKind
import unnamed.PostWebImageCache
import unnamed.Telemetry
import unnamed.TelemetryEventType
import unnamed.TopicReadingCache

// View model core: the stores a session change and the cache clear reach through the view
// model. Each is file-backed and shares its locks between instances of the same files.

/** The unsent editor content of each account (smth-editor-* files). */
internal val AppViewModel.recoveryStore: DraftStore get() = DraftStore(appContext())

/** The topics read (smth_reading_* files). */
internal val AppViewModel.topicCache: TopicReadingCache get() = TopicReadingCache(appContext(), "smth")

/** The images of posts recovered from the WEB site. */
val AppViewModel.postImageCache: PostWebImageCache get() = PostWebImageCache.getOrCreate(appContext())

/** Keeps [snapshot] as the unsent editor content of account [key]; true once it is saved. */
fun AppViewModel.restoreRecovery(key: String, snapshot: ComposerDraft): Deferred<Boolean> = viewModelScope.async {
    try {
        recoveryStore.save(key, snapshot)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
}.also { recoveryJob = it }

/** Reports an event of the session (an expiry) for [account]. */
fun Telemetry.track(kind: PendingEventKind, account: String?) = reportError(TelemetryEventType.valueOf(kind.name), account)
