// Stands in for the readable names WwwTopicScreenSingletons gives Compose parts: IconSet (Icons.Filled / AutoMirrored.Filled), RowLayout (rowMeasurePolicy), SizeModifiers (Modifier.size).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** The icon set a getter is asked for; the set does not change the icon (see AppIcons.kt). */
class IconSet private constructor() {
    object Standard
    object Mirrored { object Standard }
}

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowKt.rowPolicy(arrangement, alignment, composer, changed)
}

object SizeModifiers {
    @JvmStatic fun size(modifier: androidx.compose.ui.Modifier, size: Float) = SizeKt.size(modifier, size)
}
