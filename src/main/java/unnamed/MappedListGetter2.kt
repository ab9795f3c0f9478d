package unnamed

class MappedListGetter2(
    val f: (Any?) -> Any?,
    val list: List<Any?>,
) : (Int) -> Any? {
    /**
     * f runs again on every call. An index outside the list throws before f is reached.
     */
    override fun invoke(index: Int): Any? = f(list[index])
}
