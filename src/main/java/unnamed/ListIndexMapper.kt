/*
 * Exposes a list as a function from a numeric index to the mapped element.
 */
package unnamed

class ListIndexMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {
    fun getItem(index: Int): Any? = mapper(items[index])
    /**
     * A fractional index is truncated, so 2.7 reads items[2].
     */
    override fun invoke(p1: Any?): Any? = getItem((p1 as Number).toInt())
}
