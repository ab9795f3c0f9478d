// Stands in for the readable names WwwTopicScreenSingletons gives Compose parts: IconSet (Icons.Filled / AutoMirrored.Filled), SizeModifiers (Modifier.size).
package unnamed

/** The icon set a getter is asked for; the set does not change the icon (see AppIcons.kt). */
class IconSet private constructor() {
    object Standard
    object Mirrored { object Standard }
}

object SizeModifiers {
    @JvmStatic fun size(modifier: androidx.compose.ui.Modifier, size: Float) = SizeKt.size(modifier, size)
}
