package unnamed

/**
 * Vertical padding around cards, in dp, for a spacing density: 4 compact, 6 standard, 8 relaxed.
 */
object SpacingUtils {
    @JvmStatic
    fun spacingFor(density: SpacingDensity): Float = when (density) {
        SpacingDensity.COMPACT -> 4f
        SpacingDensity.STANDARD -> 6f
        SpacingDensity.RELAXED -> 8f
    }
}
