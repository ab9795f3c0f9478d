// Stands in for the R8 names MessageDetailContent.kt reads on Compose companions: Alignment (w/q CenterVertically, i Center, u Start), FontWeight (c Bold, k SemiBold, o Normal), TextOverflow.c Ellipsis, ColorScheme (D0 onSurface, v0 onSurfaceVariant).
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

val Alignment.Companion.w: Alignment.Vertical get() = CenterVertically
val Alignment.Companion.q: Alignment.Vertical get() = CenterVertically
val Alignment.Companion.i: Alignment get() = Center
val Alignment.Companion.u: Alignment.Horizontal get() = Start
val FontWeight.Companion.c: FontWeight get() = Bold
val FontWeight.Companion.k: FontWeight get() = SemiBold
val FontWeight.Companion.o: FontWeight get() = Normal
val TextOverflow.Companion.c: TextOverflow get() = Ellipsis
val ColorScheme.D0: Color get() = onSurface
val ColorScheme.v0: Color get() = onSurfaceVariant
