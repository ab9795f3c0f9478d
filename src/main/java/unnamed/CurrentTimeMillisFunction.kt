/*
 * Supplies the current wall-clock time in milliseconds as a zero-argument function.
 */
package unnamed

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
