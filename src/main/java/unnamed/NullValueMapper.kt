/*
 * A singleton function that always returns null, whatever argument it is given.
 */
package unnamed

object NullValueMapper : Function1<Any?, Void?> {

    override fun invoke(p1: Any?): Void? {
        return null
    }
}
