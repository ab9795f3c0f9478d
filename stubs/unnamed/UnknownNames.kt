// Stands in for R8-shrunk names whose library the analysis could not pin down (a3m suspend value provider, o2m its value, hq7 a marker annotation, eqc a paged-window interface) and for the invented AssertUtil (an outlined throw).
@file:Suppress("ClassName", "unused")

package unnamed

/** A provider whose d returns its value, suspending if needed. */
interface a3m {
    fun d(continuation: j35<in o2m>): Any?
}

/** The value a3m provides. */
open class o2m

@Retention(AnnotationRetention.BINARY)
annotation class hq7

/** A window of items over a paged list. */
interface eqc {
    fun getItemCount(): Int
    fun getPageCount(): Int
    fun getStartIndex(): Int
    fun getEndIndex(): Int
    fun hasItems(): Boolean
}

object AssertUtil {
    /** R8-outlined throw of maxBy on an empty group. */
    @JvmStatic fun fail(): Nothing = throw NoSuchElementException()
}
