package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts from any thread: each is shown on the main thread, with the application context the
 * video saver hands in. Before that nothing is shown.
 */
object Toasts {
    @Volatile
    var context: Context? = null
        set(value) {
            field = value?.applicationContext ?: value
        }

    fun show(message: String) {
        val context = context ?: return
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}
