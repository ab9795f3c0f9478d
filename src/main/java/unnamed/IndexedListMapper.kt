/*
 * Maps an index to the mapper's result for the list element at that index. An index outside the
 * list makes the lookup throw.
 */
package unnamed

class IndexedListMapper(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapIndex(index)
    }

    fun mapIndex(index: Int): Any? {
        return when (index) {
            else -> {
                val item = items[index]
                mapper.invoke(item)
            }
        }
    }
}
