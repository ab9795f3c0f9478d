/*
 * Suspending identity function that returns the Boolean it receives, unchanged.
 */
package unnamed

class MessageDetailToggleContinuation : suspend (Boolean) -> Boolean {

    override suspend fun invoke(value: Boolean): Boolean {
        return value
    }
}
