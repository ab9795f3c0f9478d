package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable

/**
 * Page and card measures. Pages and settings rows keep 16dp from the screen edges, cards 12dp.
 */
object AppDimens {
    val pageHorizontalPadding = 16.dp
}

object Dimens {
    val screenPaddingHorizontal = AppDimens.pageHorizontalPadding
    val cardHorizontalPadding = CardDimens.horizontalPadding
}

object ScreenDimens {
    val horizontalPadding = AppDimens.pageHorizontalPadding
}

object SettingsDimens {
    val horizontalPadding = AppDimens.pageHorizontalPadding
}

/** The same 16dp for the Java settings views, which read it as a float. */
object Spacing {
    @get:JvmName("getStandard")
    val standard: Dp = AppDimens.pageHorizontalPadding
}

object CardDimens {
    val horizontalPadding = 12.dp
}

/** The home header: the tab row's start inset and the width of the group menu button. */
object TabDimens {
    val startPadding = 10.dp
}

object HeaderDimens {
    val buttonWidth = 48.dp
}

object HeaderTabDefaults {
    val fontSize = 16.sp
}

/** Surface levels: a card level sits on the card color. */
object SurfaceTokens {
    enum class Level { Page, Card }
}

@Composable
fun Modifier.surfaceLevel(level: SurfaceTokens.Level): Modifier {
    val colors = LocalColors.current
    return background(if (level == SurfaceTokens.Level.Card) colors.card else colors.background)
}

/** Tones of inner surfaces: an input area takes the palette's input background. */
enum class SurfaceTone { Input }

@Composable
fun Modifier.toneBackground(tone: SurfaceTone): Modifier = when (tone) {
    SurfaceTone.Input -> background(Color(LocalColors.current.inputBackground.toULong()))
}
