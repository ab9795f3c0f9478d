/*
 * Runs onSelect, then callback(item); if onSelect throws, callback is skipped.
 */
package unnamed

class SelectThenAction(
    val onSelect: () -> Unit,
    val callback: (TopicItem) -> Unit,
    val item: TopicItem,
) : Function0<Unit> {
    fun runThenSelect() {
        onSelect()
        callback(item)
    }
    override fun invoke() = runThenSelect()
}
