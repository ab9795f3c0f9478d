/*
 * Semantics callback that gives the unread dot drawn by MessageDetailContent a fixed content
 * description, so screen readers can announce it.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ContentDescriptionSetter : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "未读"
    }
}
