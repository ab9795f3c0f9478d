/*
 * Function that ignores its argument and always returns null.
 */
package unnamed

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(candidate: Any?): Any? = null
}
