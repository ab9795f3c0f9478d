// Stands in for R8-shrunk androidx.compose.material.icons names: fab (and the readable Icons the decompiled Java spells Icons.c / Icons.a.b) with its style objects, and the icon getters (nqk Search, mpo ThumbUp, ...), each giving the material-icons vector as a zfb; the icon is chosen by what the calling screen labels it.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.material.icons.Icons as RealIcons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Forward
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.Reply
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Mail
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Numbers
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.material.icons.outlined.PersonSearch
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Report
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.SwitchAccount
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons: b Filled, c Outlined, d Rounded, e Sharp, f TwoTone, a.b AutoMirrored.Outlined; Java reads each instance as a (or INSTANCE). */
class fab private constructor() {
    /**
     * Rounded, Sharp and TwoTone have no instance in this stub, unlike material-icons, where each
     * is an object Java reaches as INSTANCE; only b, c and a.b here can be handed to a getter as
     * its style.
     */
    class d private constructor()
    class e private constructor()
    class f private constructor()

    class b private constructor() {
        companion object { @JvmField val a = b(); @JvmField val INSTANCE = a }
    }

    class c private constructor() {
        companion object { @JvmField val a = c(); @JvmField val INSTANCE = a }
    }

    class a private constructor() {
        class b private constructor() {
            companion object { @JvmField val a = b(); @JvmField val INSTANCE = a }
        }
    }
}

/** The same style objects under the readable name some decompiled files use (Icons.Mirrored.Solid = AutoMirrored.Filled). */
class Icons private constructor() {
    /** Receiver types of the Rounded 1K and Water icon getters. */
    class RoundedOneK private constructor()
    class Water private constructor()

    class c private constructor() {
        companion object { @JvmField val a = c(); @JvmField val INSTANCE = a }
    }

    class a private constructor() {
        class b private constructor() {
            companion object { @JvmField val a = b(); @JvmField val INSTANCE = a }
        }
    }

    /**
     * Solid stands for AutoMirrored.Filled, yet a getter given it still draws the outlined vector,
     * since the style is ignored.
     */
    class Mirrored private constructor() {
        class Solid private constructor() {
            companion object { @JvmField val INSTANCE = Solid() }
        }
    }
}

private fun v(icon: ImageVector) = zfb(icon)

/**
 * Each getter below ignores its style argument and gives the outlined or auto-mirrored outlined
 * vector whatever style is passed, unlike material-icons, where for example Icons.Filled.Search
 * and Icons.Outlined.Search are separate vectors that draw differently.
 */
object nqk { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Search) }
object b1f { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.MoreVert) }
object ggc { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Language) }
object mpo { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.ThumbUp) }
object gij { @JvmStatic fun a(style: Any?) = v(RealIcons.AutoMirrored.Outlined.Reply) }
object qx1 { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.MoreHoriz) }
object dx4 { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.ContentCopy) }
object lyd { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Mail) }
object e49 { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Report) }
object db6 { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Delete) }
object gj7 { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Edit) }
/** The avatar's stand-in until its image shows (SMTHUserAvatar). */
object mb { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.AccountCircle) }
object yea { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Forum) }
object jge { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Check) }
object o8c { @JvmStatic fun a(style: Any?) = v(RealIcons.AutoMirrored.Outlined.KeyboardArrowRight) }
object s21 { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.AttachFile) }
object kr0 { @JvmStatic fun a(style: Any?) = v(RealIcons.AutoMirrored.Outlined.ArrowBack) }
object z7c { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.ExpandMore) }
object y7j { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Refresh) }
object y3h { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Group) }
object noi { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.PushPin) }
object rjc { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.PhotoLibrary) }
object t3h { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.SwitchAccount) }
object ao3 { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Close) }
object mya { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Home) }
object hr9 { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Numbers) }
object gbh { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.PersonSearch) }
object ib { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.AccountCircle) }
object gnp { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Settings) }
object ejn { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.SwapHoriz) }
object td3 { @JvmStatic fun a(style: Any?) = v(RealIcons.AutoMirrored.Outlined.HelpOutline) }
object of6 { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.OpenInBrowser) }
object ejl { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.Share) }
object j9p { @JvmStatic fun a(style: Any?) = v(RealIcons.Outlined.MoreHoriz) }
object tu9 { @JvmStatic fun a(style: Any?) = v(RealIcons.AutoMirrored.Outlined.Forward) }
