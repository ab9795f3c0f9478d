package unnamed

private object NullKeyFunction : (Any?) -> Any? {
    /**
     * Every item maps to null, whatever its value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
