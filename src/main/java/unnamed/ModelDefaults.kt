package unnamed

/**
 * Stand-in for the marker argument of the Java-facing default constructors and `copy$default`
 * bridges of the models. Callers always pass null; its own type keeps those bridges apart from
 * the compiler's synthetic ones.
 */
class DefaultMarker private constructor()

/**
 * Picks [whenSet] when [bit] is set in [mask], else [value]. The default constructors use it with
 * the default as [whenSet]; the `copy$default` bridges with the current value, so a set bit keeps
 * what the copy already holds.
 */
internal fun <T> pick(mask: Int, bit: Int, whenSet: T, value: T): T = if (mask and bit != 0) whenSet else value
