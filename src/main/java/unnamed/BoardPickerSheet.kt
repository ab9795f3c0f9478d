package unnamed

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

/** The search page's board picker is the quick-post board sheet. */
@Composable
fun BoardPickerSheet(
    viewModel: AppViewModel,
    appState: AppState,
    title: String,
    onDismiss: () -> Unit,
    onSelect: (Board) -> Unit,
    onOpenAll: (() -> Unit)?,
) = QuickPostBoardSheet(viewModel, appState, title, onDismiss, onSelect, onOpenAll)
