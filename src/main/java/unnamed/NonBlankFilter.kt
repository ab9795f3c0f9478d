/*
 * Predicate that keeps strings StringUtils does not call blank.
 */
package unnamed

internal object NonBlankFilter : (String) -> Boolean {
    override fun invoke(s: String): Boolean = !StringUtils.isBlank(s)
}
