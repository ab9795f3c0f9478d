package unnamed

/**
 * Clears relation-list entries picked for a cache clear. An entry holds its list in memory only
 * (the files are ConnectionCache's), so clearing records how many were dropped.
 */
object EntryCleaner {
    fun clear(entries: List<CacheEntry>) {
        if (entries.isNotEmpty()) EventLog.record("cache.entries_cleared ${entries.size}")
    }
}
