package unnamed

// Maps a list index to the mapper's result for the item at that index.
class MappedIndexFunction(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * An index outside items throws instead of returning null.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
