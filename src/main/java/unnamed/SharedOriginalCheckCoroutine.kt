package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.withLock

/**
 * Removes under the mutex and returns null if the check is already gone.
 */
private suspend fun PostWebImageRecovery.removeOriginalCheck(check: OriginalCheck): Deferred<ResolvedArticle>? = mutex.withLock {
    originalChecks.remove(check)
}

/** Drops a finished or cancelled original check, so it is never shared again. */
internal suspend fun PostWebImageRecovery.dropOriginalCheck(check: OriginalCheck) = removeOriginalCheck(check)
