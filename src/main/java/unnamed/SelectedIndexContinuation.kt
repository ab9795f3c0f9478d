/*
 * Suspending predicate that returns true only when the given index equals the stored target.
 */
package unnamed

class SelectedIndexContinuation(private val target: Int) : suspend (Int) -> Boolean {

    override suspend fun invoke(index: Int): Boolean {
        return index == target
    }
}
