/*
 * Wraps NetworkDebugger.clear as a no-argument function value, forwarding each call to the
 * receiver.
 */
package unnamed

class ClearLogsReference(
    private val receiver: NetworkDebugger,
) : () -> Unit {
    override fun invoke() {
        invokeClear()
    }

    fun invokeClear() {
        receiver.clear()
    }
}
