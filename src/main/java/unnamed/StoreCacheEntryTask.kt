/*
 * After a failed recovery, stamps the clock time into lastFetchTimes for the key. It does this
 * under the shared mutex and only while the generation, the session and the key's verified version
 * still equal the values the task captured.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class StoreCacheEntryTask(
    private val outer: PostWebImageRecovery,
    private val timestamp: Long,
    private val key: RecoveryKey,
    private val expected: Long?,
    private val session: WebImageSessionStore.Snapshot,
) {
    suspend fun invoke() {
        outer.mutex.withLock {
            if (outer.generation == timestamp && LoginActions.isCurrent(
                    outer,
                    session
                ) &&
                outer.verifiedVersions[key.k()] == expected
            ) {
                outer.lastFetchTimes[key] = outer.clock()
            }
        }
    }
}
