package unnamed

class ForumIdCollector(
    private val ids: MutableMap<String, Int>,
    private val item: PostItem,
) : Function1<BoardId, Unit?> {
    override fun invoke(id: BoardId) {
        storeItemId(id)
    }

    /**
     * Keyed by title, so a later id for an equal title replaces the earlier one.
     */
    fun storeItemId(id: BoardId) {
        // Only the low 32 bits of the packed value are kept.
        ids[item.title()] = id.value().toInt()
    }
}
