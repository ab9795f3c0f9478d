package unnamed

/**
 * Singleton function that ignores its argument and always returns null.
 */
object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
