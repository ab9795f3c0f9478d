/*
 * Adapts an index lookup into a function value: the numeric argument picks an element of items,
 * which is then passed to fetcher.
 */
package unnamed

class IndexedListItemFetcher(
    private val fetcher: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = getItem((p1 as Number).toInt())

    fun getItem(index: Int): Any? = fetcher(items[index])
}
