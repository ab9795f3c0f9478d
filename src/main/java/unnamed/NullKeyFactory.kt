/*
 * Content-type function that returns null for any argument given.
 */
package unnamed

internal object NullKeyFactory : (Any) -> Any? {
    override fun invoke(p1: Any): Nothing? = null
}
