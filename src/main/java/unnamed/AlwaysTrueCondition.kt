package unnamed

// Stateless predicate that always returns true
internal object AlwaysTrueCondition : () -> Boolean {
    /**
     * A single object instance keeps the effect key equal across recompositions, so the effect is
     * not restarted.
     */
    override fun invoke(): Boolean = true
}
