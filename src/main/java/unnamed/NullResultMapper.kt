/*
 * Serves as a function that ignores its argument and always returns null.
 */
package unnamed

object NullResultMapper : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? = null
}
