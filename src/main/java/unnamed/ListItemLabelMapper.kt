/*
 * Turns a list index into a value by applying the mapper to the element there; an out-of-range
 * index throws.
 */
package unnamed

final class ListItemLabelMapper(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    fun getItem(index: Int): Any? {
        return mapper(items[index])
    }

    override operator fun invoke(p1: Int): Any? {
        return getItem(p1)
    }
}
