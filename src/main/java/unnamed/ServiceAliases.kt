package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** The repository behind the view model's `repository` is the WAP repository. */
typealias Repository = WapRepository

/** The WEB session store, as the attachment loaders name it. */
typealias ImagePager = WebImageSessionStore

/** The browsing history the WEB topic screen records into. */
typealias TopicHistoryStore = HistoryStore

/** Opens a link in the app that handles it; with none, a toast says so instead of failing. */
object LinkLauncher {
    @JvmStatic
    fun open(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Toast.makeText(context, "没有可打开此链接的应用", Toast.LENGTH_SHORT).show()
        }
    }
}

fun openLink(context: Context, url: String) = LinkLauncher.open(context, url)

fun Context.openExternalLink(url: String) = LinkLauncher.open(this, url)

/** The boards that post through the mobile site. */
val RemoteState.boards: List<String>? get() = mWebPostingBoards

/** The reply pages looked up for image recovery, cleared with the recovered images. */
internal typealias RecoveredImageStore = WebReplyPageCache
