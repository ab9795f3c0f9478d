/*
 * Calls loginWithWeb for the given user and board and shows its result message as a short toast.
 * On failure it shows the exception message instead. In every case it clears the loading flag at
 * the end.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.CancellationException

suspend fun showToastCoroutine(
    appViewModel: AppViewModel,
    userId: String,
    boardId: Long,
    context: Context,
    loaderLoading: MutableState<Boolean>
) {
    try {
        // The call suspends, and the message it returns is shown as it is.
        val message = appViewModel.loginWithWeb(userId, boardId)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    } catch (e: CancellationException) {
        // 取消异常不处理, 向外传
        throw e
    } catch (e: Exception) {
        // Failures other than cancellation are shown to the user. A fixed fallback text is used
        // when the exception has no localized message.
        Toast.makeText(
            context,
            e.localizedMessage ?: "拉黑失败",
            Toast.LENGTH_SHORT
        ).show()
    } finally {
        // Runs on success, on failure and on cancellation, so the loading indicator never stays
        // on.
        loaderLoading.value = false
    }
}
