/*
 * Shows the pending profile message as a short toast, with a confirm haptic when enabled, then
 * reports it to the view model as shown. Nothing happens when toastText returns null.
 */
package unnamed

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.messageShown

public class ProfileToastCoroutine(
  private val feedback: ProfileFeedback,
  private val view: View,
  private val context: Context,
  private val viewModel: AppViewModel,
  private val account: AccountProfile,
) {
    public operator fun invoke() {
        feedback.toastText()?.let { message ->
            if (feedback.hapticsEnabled()) {
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // This is reached only after the toast was shown, inside the null check.
            viewModel.messageShown(account)
        }
    }
}
