// Stands in for R8-shrunk kotlin-stdlib facades and small types (vw3/lw3/kw3/mw3/qw3/rw3 CollectionsKt, p9n/j9n/i9n/w9n StringsKt, e8l/r7l SequencesKt, jsg Pair, ...): each member hands on to the stdlib.
@file:Suppress("ClassName", "FunctionName", "unused")

package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToInt

typealias x85 = kotlinx.coroutines.CoroutineScope

/** kotlin.Pair: a/e give the first value, b/f the second. */
data class jsg<A, B>(val first: A, val second: B) {
    /**
     * Because jsg is a data class, it prints as jsg(first=..., second=...), whereas kotlin.Pair
     * prints (first, second). Equality and hashing still follow both values.
     */
    fun a() = first
    fun e() = first
    fun b() = second
    fun f() = second
}

/** IntRange (first h, last i) iterated by a gtb; stb (ClosedRange: a start, b end) is the same range. */
open class qtb(val first: Int, val last: Int) : Iterable<Int> {
    /**
     * qtb keeps Object's equals and hashCode, so two qtb with the same bounds are not equal.
     * IntRange, by contrast, compares first and last and treats all empty ranges as equal.
     */
    fun h() = first
    fun i() = last
    override fun iterator(): gtb = object : gtb() {
        var next = first
        // When last is Int.MAX_VALUE, next++ wraps to Int.MIN_VALUE after the last value and
        // hasNext stays true. IntRange's iterator stops after Int.MAX_VALUE.
        override fun hasNext() = next <= last
        override fun nextInt() = if (next <= last) next++ else throw NoSuchElementException()
    }
}

class stb(first: Int, last: Int) : qtb(first, last) {
    fun a() = first
    fun b() = last
}

abstract class gtb : IntIterator()

class z6l<T>(s: Sequence<T>) : Sequence<T> by s

class jp0<E>(elements: Collection<E>) : java.util.ArrayDeque<E>(elements)

class sz5 private constructor()

object o7j {
    class h<T> {
        @JvmField var X: T? = null
    }
}

/** joinToString$default: bit 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform. */
private fun <T> joinMasked(
    items: Iterable<T>, sep: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int,
    truncated: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int,
) = items.joinToString(
    if (mask and 1 != 0) ", " else sep!!, if (mask and 2 != 0) "" else prefix!!, if (mask and 4 != 0) "" else postfix!!,
    if (mask and 8 != 0) -1 else limit, if (mask and 16 != 0) "..." else truncated!!, if (mask and 32 != 0) null else transform,
)

object lw3 {
    @JvmStatic fun <T> J(): List<T> = emptyList()
    @JvmStatic fun <T> Q(items: Array<out T>): List<T> = listOf(*items)
    @JvmStatic fun <T : Any> S(items: Array<out T?>): List<T> = listOfNotNull(*items)
    @JvmStatic fun b0(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object kw3 {
    @JvmStatic fun <T> l(item: T): List<T> = listOf(item)
}

object mw3 {
    @JvmStatic fun d0(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}

object qw3 {
    @JvmStatic fun <T> t0(to: MutableCollection<in T>, items: Iterable<T>) = to.addAll(items)
}

object rw3 {
    @JvmStatic fun <T> c1(items: Iterable<T>): List<T> = items.reversed()
}

object vw3 {
    @JvmStatic fun <T> G2(items: List<T>): T? = items.firstOrNull()
    @JvmStatic fun <T> J4(a: Iterable<T>, b: Iterable<T>): List<T> = a + b
    @JvmStatic fun <T> L2(items: List<T>?): T? = items?.firstOrNull()
    @JvmStatic fun <T> O5(items: Iterable<T>, n: Int): List<T> = items.take(n)
    @JvmStatic fun <T> P5(items: List<T>, n: Int): List<T> = items.takeLast(n)
    @JvmStatic fun <T> T1(items: Iterable<T>, size: Int): List<List<T>> = items.chunked(size)
    @JvmStatic fun <T> a2(items: Iterable<T>, item: T) = items.contains(item)
    @JvmStatic fun <T> b3(items: List<T>, index: Int): T? = items.getOrNull(index)
    @JvmStatic fun <T> d6(items: Collection<T>): MutableList<T> = items.toMutableList()
    @JvmStatic fun <T> f6(items: Iterable<T>): Set<T> = items.toSet()
    @JvmStatic fun <T> g2(items: Iterable<T>, n: Int): List<T> = items.drop(n)
    @JvmStatic fun <T> h2(items: List<T>, n: Int): List<T> = items.dropLast(n)
    @JvmStatic fun <T : Comparable<T>> m4(items: Iterable<T>): T? = items.minOrNull()
    @JvmStatic fun <T> u3(items: List<T>): T = items.last()
    @JvmStatic fun <T> z5(items: Iterable<T>, c: Comparator<in T>): List<T> = items.sortedWith(c)
    @JvmStatic fun <T> r3(
        items: Iterable<T>, sep: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int,
        truncated: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int, marker: Any?,
    ) = joinMasked(items, sep, prefix, postfix, limit, truncated, transform, mask)
}

object l2e {
    /** mapCapacity: room for n entries at the default load factor. */
    @JvmStatic fun j(n: Int) = when {
        n < 0 -> n
        n < 3 -> n + 1
        n < (1 shl 30) -> (n / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
    @JvmStatic fun <K, V> k(pair: jsg<K, V>): Map<K, V> = mapOf(pair.first to pair.second)
}

object m2e {
    @JvmStatic fun <K, V> D0(pairs: Iterable<jsg<K, V>>): Map<K, V> = pairs.associate { it.first to it.second }
    @JvmStatic fun <K, V> j0(vararg pairs: jsg<K, V>): MutableMap<K, V> = pairs.associateTo(LinkedHashMap()) { it.first to it.second }
    @JvmStatic fun <K, V> z(): Map<K, V> = emptyMap()
}

object rnp {
    @JvmStatic fun <A, B> a(first: A, second: B) = jsg(first, second)
}

object obl {
    @JvmStatic fun <T> k(): Set<T> = emptySet()
    @JvmStatic fun <T> u(items: Array<out T>): Set<T> = setOf(*items)
}

object pbl {
    @JvmStatic fun <T> D(set: Set<T>, items: Iterable<T>): Set<T> = set + items
    @JvmStatic fun <T> E(set: Set<T>, item: T): Set<T> = set + item
}

object m34 {
    @JvmStatic fun <T : Comparable<*>> l(a: T?, b: T?) = compareValues(a, b)
    @JvmStatic fun <T> h(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = compareBy(*selectors)
}

object dyb {
    @JvmStatic fun g(a: Any?, b: Any?) = a == b
    @JvmStatic fun S(name: String): Nothing = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}

object bzi {
    @JvmStatic fun u(v: Int, min: Int) = v.coerceAtLeast(min)
    @JvmStatic fun B(v: Int, max: Int) = v.coerceAtMost(max)
    @JvmStatic fun t(v: Float, min: Float) = v.coerceAtLeast(min)
    @JvmStatic fun A(v: Float, max: Float) = v.coerceAtMost(max)
    @JvmStatic fun s(v: Double, min: Double) = v.coerceAtLeast(min)
    @JvmStatic fun H(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    @JvmStatic fun <T : Comparable<T>> w(v: T, min: T) = v.coerceAtLeast(min)
    @JvmStatic fun <T : Comparable<T>> D(v: T, max: T) = v.coerceAtMost(max)
    @JvmStatic fun <T : Comparable<T>> O(v: T, min: T, max: T) = v.coerceIn(min, max)
    /** The same for boxed Dp (u37). */
    @JvmStatic fun O(v: u37, min: u37, max: u37) = if (v.v < min.v) min else if (v.v > max.v) max else v
    @JvmStatic fun w(v: u37, min: u37) = if (v.v < min.v) min else v
    /** until: the empty range when end <= start. */
    @JvmStatic fun W1(start: Int, end: Int) = stb(start, end - 1)
}

object yyi {
    @JvmStatic fun e(a: Float, b: Float) = a..b
}

object z5e {
    @JvmStatic fun L0(v: Float) = v.roundToInt()
}

/** Not Boxing after all: the callers store the result as an mbf, so b is mutableFloatStateOf. */
object bei {
    @JvmStatic fun b(v: Float) = mbf(androidx.compose.runtime.mutableFloatStateOf(v))
}

object gyb {
    @JvmStatic fun l(): Any = COROUTINE_SUSPENDED
}

object uv7 {
    @JvmField val X = EmptyCoroutineContext
}

object dd3 {
    @JvmStatic fun r(c: Char) = c.isWhitespace()
}

object i9n {
    @JvmStatic fun r1(s: String) = s.toLongOrNull()
}

object w9n {
    @JvmStatic fun A9(s: String, n: Int) = s.take(n)
}

object tq0 {
    @JvmStatic fun <T> T5(items: Array<out T>) = items.asSequence()
}

object p9n {
    @JvmStatic fun O3(s: CharSequence) = s.isBlank()
    @JvmStatic fun b6(s: CharSequence) = s.trim()
    @JvmStatic fun d4(s: CharSequence) = s.lineSequence()
    @JvmStatic fun l3(s: CharSequence, other: CharSequence, ignoreCase: Boolean) = s.contains(other, ignoreCase)
    /**
     * None of the mask-taking members here reads mask, so a defaulted start index or ignoreCase is
     * used as passed. StringsKt's $default forms would put 0 and false instead. M5, P5 and T5
     * treat a null missing value as the receiver whatever the mask says.
     */
    @JvmStatic fun J3(s: CharSequence, other: String, start: Int, ignoreCase: Boolean, mask: Int, marker: Any?) = s.indexOf(other, start, ignoreCase)
    @JvmStatic fun M5(s: String, delimiter: String, missing: String?, mask: Int, marker: Any?) = s.substringAfter(delimiter, missing ?: s)
    @JvmStatic fun P5(s: String, delimiter: Char, missing: String?, mask: Int, marker: Any?) = s.substringAfterLast(delimiter, missing ?: s)
    @JvmStatic fun T5(s: String, delimiter: Char, missing: String?, mask: Int, marker: Any?) = s.substringBefore(delimiter, missing ?: s)
    @JvmStatic fun R5(s: String, delimiter: Char, missing: String) = s.substringBefore(delimiter, missing)
    @JvmStatic fun S5(s: String, delimiter: String, missing: String) = s.substringBefore(delimiter, missing)
    @JvmStatic fun n5(s: CharSequence, delimiters: CharArray, ignoreCase: Boolean, limit: Int, mask: Int, marker: Any?) =
        s.split(*delimiters, ignoreCase = ignoreCase, limit = limit)
}

object j9n {
    @JvmStatic fun c2(a: String?, b: String?, ignoreCase: Boolean) = a.equals(b, ignoreCase)
    /**
     * As in p9n, mask is ignored here, so a true ignoreCase stays true even with its default bit
     * set, where the library would use false.
     */
    @JvmStatic fun J2(s: String, prefix: String, ignoreCase: Boolean, mask: Int, marker: Any?) = s.startsWith(prefix, ignoreCase)
    @JvmStatic fun y2(s: String, old: Char, new: Char, ignoreCase: Boolean, mask: Int, marker: Any?) = s.replace(old, new, ignoreCase)
    @JvmStatic fun z2(s: String, old: String, new: String, ignoreCase: Boolean, mask: Int, marker: Any?) = s.replace(old, new, ignoreCase)
}

object r7l {
    @JvmStatic fun <T> j(it: Iterator<T>) = z6l(it.asSequence())
    @JvmStatic fun <T : Any> v(seed: T?, next: (T) -> T?) = generateSequence(seed, next)
    @JvmStatic fun <T> B(vararg items: T) = sequenceOf(*items)
}

object e8l {
    @JvmStatic fun <T, R> N1(s: Sequence<T>, f: (T) -> R) = s.map(f)
    @JvmStatic fun <T> P0(s: Sequence<T>, f: (T) -> Boolean) = s.filter(f)
    @JvmStatic fun <T> W0(s: Sequence<T>, f: (T) -> Boolean) = s.filterNot(f)
    @JvmStatic fun <T, R : Any> S1(s: Sequence<T>, f: (T) -> R?) = s.mapNotNull(f)
    @JvmStatic fun <T> R2(a: Sequence<T>, b: Sequence<T>) = a + b
    @JvmStatic fun <T> i1(s: Sequence<T>) = s.firstOrNull()
    @JvmStatic fun <T> H1(
        s: Sequence<T>, sep: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int,
        truncated: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int, marker: Any?,
    ) = joinMasked(s.asIterable(), sep, prefix, postfix, limit, truncated, transform, mask)
}

/** kotlin.text.Regex: p = replace, l = matches, r = split, static g = findAll$default; l5e is its MatchResult (c = range). */
class g8j(pattern: String) {
    private val regex = Regex(pattern)
    fun p(input: CharSequence, replacement: String) = regex.replace(input, replacement)
    fun l(input: CharSequence) = regex.matches(input)
    fun r(input: CharSequence, limit: Int) = regex.split(input, limit)

    companion object {
        // mask is not read, so the start index is used as passed. Regex.findAll$default starts at
        // 0 when bit 2 is set.
        @JvmStatic fun g(r: g8j, input: CharSequence, start: Int, mask: Int, marker: Any?) = r.regex.findAll(input, start).map(::l5e)
    }
}

class l5e(private val m: MatchResult) {
    fun c() = qtb(m.range.first, m.range.last)
}

/** R8-outlined throws. */
object i0 {
    @JvmStatic fun a(): Nothing = throw NoWhenBranchMatchedException()
}

object mj2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

object uuk {
    @JvmStatic fun a(message: String): Nothing = throw IllegalStateException(message)
}
