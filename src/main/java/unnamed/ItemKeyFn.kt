/*
 * Supplies each row's LazyColumn key from the topic at that index.
 */
package unnamed

internal class ItemKeyFn(
    private val keyFn: (ListState) -> Any,
    private val topics: List<ListState>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = keyFn(topics[p1])
}
