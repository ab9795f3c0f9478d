/*
 * Single shared function object that maps any argument, including null, to null.
 */
package unnamed

object NullMapper : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
