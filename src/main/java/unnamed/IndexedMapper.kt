/*
 * Applies mapper to items[index]; an index outside items throws IndexOutOfBoundsException.
 */
package unnamed

class IndexedMapper(
    val mapper: (Any?) -> Any?,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    fun mapElement(index: Int): Any? = mapper(items[index])
    override fun invoke(p1: Int): Any? = mapElement(p1)
}
