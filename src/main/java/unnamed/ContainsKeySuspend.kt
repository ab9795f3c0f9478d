package unnamed

class ContainsKeySuspend(
    val listState: cvc,
    val index: Int,
    val key: Any?,
) : suspend (x85) -> Boolean {
    // Suspends until an item with the given index and key is among the visible items.
    suspend fun containsKeyAt(scope: x85): Boolean {
        val visible = vem.y { containsKeyAt(listState, index, key) }
        return jb9.v0(visible, BooleanSuspendBlock())
    }

    override suspend fun invoke(p1: x85): Boolean = containsKeyAt(p1)

    companion object {
        fun containsKeyAt(listState: cvc, index: Int, key: Any?): Boolean {
            // Index and key must both match, so the same key at another index does not count.
            return listState.M().k().any { it.index == index && it.key == key }
        }
    }
}
