package unnamed

import com.renvolix.smth.R

/** The app's drawables under the names the bottom bar and the version page give them. */
object ResourceIds {
    /** The launcher icon. */
    @JvmField val ic_launcher_foreground = R.drawable.app_icon

    object Drawable {
        /** Shown for a user without an avatar, and while one loads. */
        @JvmField val defaultAvatar = R.drawable.default_avatar
    }
}
