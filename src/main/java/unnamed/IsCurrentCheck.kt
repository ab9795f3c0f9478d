/*
 * Wraps LoginActions.isCurrent for one session snapshot as a reusable zero-argument check.
 */
package unnamed

class IsCurrentCheck(
    private val outer: PostWebImageRecovery,
    private val session: WebImageSessionStore.Snapshot,
    ) : (() -> Boolean) {
    override fun invoke(): Boolean = LoginActions.isCurrent(outer, session)
}
