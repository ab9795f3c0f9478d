package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The page's top gradient behind a sheet's list (SharedViews.smthTopBackground, default height). */
@Composable
fun Modifier.topBackground(): Modifier = SharedViews.smthTopBackground(qxe(this), 0f, im4.w(currentComposer), 0, 1)
