/*
 * Maps a list index to the key computed for the item at that position; an out-of-range index
 * throws.
 */
package unnamed

public class ListItemKeyFunction(private val keyFunction: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any? {
    public fun keyAt(index: Int): Any? = keyFunction(items[index])

    public override fun invoke(index: Int): Any? = keyAt(index)
}
