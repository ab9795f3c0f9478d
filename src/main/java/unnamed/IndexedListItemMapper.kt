/*
 * Adapts an index lookup into a function value: the numeric argument picks an element of items,
 * which mapper then transforms.
 */
package unnamed

class IndexedListItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = getItem((p1 as Number).toInt())

    fun getItem(index: Int): Any? = mapper(items[index])
}
