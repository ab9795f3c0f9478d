/*
 * Modifier node that, on each change to a focused state, launches a coroutine in the node's
 * coroutine scope that calls handle() on a HandwritingSession built lazily for the node's view.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.requireView
import kotlinx.coroutines.launch

internal class HandwritingHandlerNode : Modifier.Node(), FocusEventModifierNode {
    private val scope by lazy(LazyThreadSafetyMode.NONE) { createScope() }
    private var focusState: FocusState? = null

    private fun createScope(): HandwritingSession = HandwritingSession(requireView())

    override fun onFocusEvent(focusState: FocusState) {
        // Repeated identical focus states return early, so an unchanged focused state launches no
        // second handle call.
        if (this.focusState == focusState) return
        this.focusState = focusState
        if (focusState.isFocused) coroutineScope.launch {
            scope.handle()
        }
    }
}
