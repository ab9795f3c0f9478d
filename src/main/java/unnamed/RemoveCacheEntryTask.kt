/*
 * Under the shared mutex, removes the pending entry for a key only while its token equals this
 * task's UUID, so a newer task's entry stays.
 */
package unnamed

import java.util.UUID
import kotlinx.coroutines.sync.withLock

class RemoveCacheEntryTask(
    private val outer: PostWebImageRecovery,
    private val key: RecoveryKey,
    private val uuid: UUID,
) {
    suspend fun invoke() {
        outer.mutex.withLock {
            if (outer.pendingTasks[key]?.token == uuid)
                outer.pendingTasks.remove(key)
        }
    }
}
