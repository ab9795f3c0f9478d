/*
 * A function that ignores its argument and always returns null, shared through INSTANCE.
 */
package unnamed

final class NullFunction : Function1<Any?, Void?> {
    companion object {
        val INSTANCE = NullFunction()
    }

    override operator fun invoke(p1: Any?): Void? {
        return null
    }
}
