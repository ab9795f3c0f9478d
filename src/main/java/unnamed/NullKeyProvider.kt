/*
 * Returns null for every item; addBoardItems uses it for row content types.
 */
package unnamed

object NullKeyProvider : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
