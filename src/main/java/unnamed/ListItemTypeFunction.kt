/*
 * Maps a list index to the content type computed for the item at that position; an out-of-range
 * index throws.
 */
package unnamed

public class ListItemTypeFunction(private val typeFunction: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    public fun typeAt(index: Int): Any? = typeFunction(items[index])

    public override fun invoke(index: Int): Any? = typeAt(index)
}
