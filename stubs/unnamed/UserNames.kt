// Stands in for Kotlin stdlib's CollectionsKt.firstOrNull and joinToString under the readable name UserFeedParser calls (IterableExtensions).
package unnamed

object IterableExtensions {
    @JvmStatic fun <T> firstOrNull(items: Iterable<T>): T? = items.firstOrNull()

    /** joinToString$default: a set bit in mask keeps the default of prefix (2), postfix (4), limit (8), truncated (16), transform (32). */
    @JvmStatic fun <T> joinToString(
        items: Iterable<T>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int,
        truncated: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int, marker: Any?,
    ): String = items.joinToString(
        separator ?: ", ", if (mask and 2 != 0) "" else prefix ?: "", if (mask and 4 != 0) "" else postfix ?: "",
        if (mask and 8 != 0) -1 else limit, if (mask and 16 != 0) "..." else truncated ?: "...", if (mask and 32 != 0) null else transform,
    )
}
