// Stand-in for Kotlin stdlib functions (CollectionsKt, SetsKt, MapsKt, StringsKt, Intrinsics) under the readable names the code calls.
package unnamed

object ArrayLists {
    @JvmStatic fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
    @JvmStatic fun <T> J(): List<T> = kotlin.collections.emptyList()
    @JvmStatic fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()
}

object EmptyMapFactory {
    @JvmStatic fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}

object ObjectEquality {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun equal(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun g(a: Any?, b: Any?): Boolean = a == b
}

object CollectionOps {
    @JvmStatic fun <T> asSequence(items: Iterable<T>): Sequence<T> = items.asSequence()
    @JvmStatic fun <T> contains(items: Iterable<T>, element: T): Boolean = items.contains(element)
    @JvmStatic fun <T> distinct(items: Iterable<T>): List<T> = items.distinct()
    @JvmStatic fun <T> drop(items: Iterable<T>, n: Int): List<T> = items.drop(n)
    @JvmStatic fun <T> first(items: List<T>): T = items.first()
    @JvmStatic fun <T> lastOrNull(items: List<T>): T? = items.lastOrNull()
    @JvmStatic fun <T : Comparable<T>> maxOrNull(items: Iterable<T>): T? = items.maxOrNull()
    @JvmStatic fun <T : Comparable<T>> minOrNull(items: Iterable<T>): T? = items.minOrNull()
    @JvmStatic fun <T> plus(items: Collection<T>, other: Iterable<T>): List<T> = items + other
    @JvmStatic fun <T> plus(items: Collection<T>, element: T): List<T> = items + element
    @JvmStatic fun <T> J4(items: Collection<T>, other: Iterable<T>): List<T> = items + other
    @JvmStatic fun <T> take(items: Iterable<T>, n: Int): List<T> = items.take(n)
    @JvmStatic fun <T> O5(items: Iterable<T>, n: Int): List<T> = items.take(n)
    @JvmStatic fun <T> takeLast(items: List<T>, n: Int): List<T> = items.takeLast(n)
    @JvmStatic fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
    @JvmStatic fun T1(items: Iterable<*>, size: Int): Any = items.chunked(size)

    /** joinToString; a set bit in [mask] takes that parameter's default. */
    @JvmStatic
    fun <T> r3(
        items: Iterable<T>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int,
        truncated: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int, marker: Any?,
    ): String = items.joinToString(
        if (mask and 1 != 0) ", " else separator ?: ", ", if (mask and 2 != 0) "" else prefix ?: "",
        if (mask and 4 != 0) "" else postfix ?: "", if (mask and 8 != 0) -1 else limit,
        if (mask and 16 != 0) "..." else truncated ?: "...", if (mask and 32 != 0) null else transform,
    )
}

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun O3(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun trimStart(text: String, vararg chars: Char): String = text.trimStart(*chars)
    @JvmStatic fun removePrefix(text: String, prefix: CharSequence): String = text.removePrefix(prefix)
    @JvmStatic fun N5(text: String, delimiter: Char, missing: String): String = text.substringAfterLast(delimiter, missing)

    /** contains; bit 2 of [mask] takes the default ignoreCase = false. */
    @JvmStatic
    fun n3(text: CharSequence, other: CharSequence, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.contains(other, if (mask and 2 != 0) false else ignoreCase)

    /** substringBefore; bit 2 of [mask] takes the default: the whole text when [delimiter] is missing. */
    @JvmStatic
    fun delimitedPart(text: String, delimiter: Char, missing: String?, mask: Int, marker: Any?): String =
        text.substringBefore(delimiter, if (mask and 2 != 0) text else missing ?: text)

    /** The trimmed text as an absolute path (HttpUrl.Builder.encodedPath wants the leading slash). */
    @JvmStatic fun normalizeUrl(text: String): CharSequence = "/" + text.trim()
    @JvmStatic fun trimSlashes(text: String, slash: String): String = text.trim(*slash.toCharArray())
}

typealias StringUtil = StringUtils

object PairUtils {
    /** Splits post HTML at the quote header (【 在 ... 的大作中提到: 】): the text before, and the quote from the header on (null without one). */
    @JvmStatic fun splitPair(html: String): Pair<String, String?> {
        val at = html.indexOf("【 在")
        return if (at < 0) html to null else html.substring(0, at) to html.substring(at)
    }
}

object ArgumentErrors {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Delegates.notNull's holder: the value set last; reading before any set throws. */
class NotNullVar<T : Any> : kotlin.properties.ReadWriteProperty<Any?, T> {
    private var value: T? = null
    override fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    override fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: T) { this.value = value }
}

object MapCapacityHelper {
    /** MapsKt.mapCapacity: a capacity that holds [expectedSize] entries without rehashing. */
    @JvmStatic fun j(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
}
