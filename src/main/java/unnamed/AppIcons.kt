/*
 * Maps places in the UI to fixed material icons. Every getter ignores its set argument, so any
 * value, null included, yields the same icon. @JvmStatic makes each object's function callable
 * from Java as a static method of that object's class. The function names differ by group (get, a,
 * getBoard and the like), so a rename reaches every caller. All but two return an ImageVector
 * straight from Icons; ErrorStateIcon and EmptyStateIcon pass theirs through zfb.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.automirrored.outlined.Article
import androidx.compose.material.icons.automirrored.outlined.InsertDriveFile
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material.icons.automirrored.outlined.TextSnippet
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.AudioFile
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.DynamicFeed
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.FolderZip
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.outlined.NewReleases
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material.icons.outlined.Report
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.TableChart
import androidx.compose.material.icons.outlined.VideoFile
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * The app's icons are material icons. The decompiled views ask for each with the icon set they
 * were drawn from (filled, outlined, mirrored); the set does not change the icon.
 */

/** Icons of the My Articles page. */
object AppIcons {
    /**
     * These are properties, not set-taking functions; each read goes through the getter and
     * returns the Icons value.
     */
    object Default {
        /**
         * ErrorOutline is also the icon of ErrorIconKt and ErrorStateIcon, so changing the failure
         * icon means changing each of them.
         */
        val loadFailed: ImageVector get() = Icons.Outlined.ErrorOutline
        /**
         * An auto-mirrored icon flips in right-to-left layouts.
         */
        val articlesEmpty: ImageVector get() = Icons.AutoMirrored.Outlined.Article
    }
}

/** The About page's rows. */
object AgreementIcons { @JvmStatic fun get(set: Any?) = Icons.Outlined.Description }
object PrivacyIcons { @JvmStatic fun get(set: Any?) = Icons.Outlined.PrivacyTip }
object VersionIcons { @JvmStatic fun get(set: Any?) = Icons.Outlined.NewReleases }
object MoreAppsIcons { @JvmStatic fun get(set: Any?) = Icons.Outlined.Apps }
object ShareIcons { @JvmStatic fun get(set: Any?) = Icons.Outlined.Share }
object FeedbackIcons { @JvmStatic fun get(set: Any?) = Icons.Outlined.Feedback }
object MailIcons { @JvmStatic fun get(set: Any?) = Icons.Outlined.Email }
/**
 * The auto-mirrored arrow points toward the end side in right-to-left layouts; SettingsEntryIcon
 * returns the same icon.
 */
object ChevronIcons { @JvmStatic fun get(set: Any?) = Icons.AutoMirrored.Filled.KeyboardArrowRight }

/** The web topic page's actions. */
object DynamicActionIcon { @JvmStatic fun get(set: Any?) = Icons.Outlined.DynamicFeed }
object SwitchWapIcon { @JvmStatic fun get(set: Any?) = Icons.Outlined.SwapHoriz }
/**
 * Same Edit icon as QuickPostIconKt.
 */
object EditIcon { @JvmStatic fun get(set: Any?) = Icons.Outlined.Edit }
object DeletePostIcon { @JvmStatic fun get(set: Any?) = Icons.Outlined.Delete }
object ReportIcon { @JvmStatic fun get(set: Any?) = Icons.Outlined.Report }
/**
 * Together with ForwardIcon, these are the only filled icons among these actions.
 */
object MoreActionsIcon { @JvmStatic fun get(set: Any?) = Icons.Filled.MoreVert }
object AttachImageIcon { @JvmStatic fun get(set: Any?) = Icons.Outlined.Image }
/**
 * Same icon as ShareIcons, but a separate holder, so changing one leaves the other as it is.
 */
object ShareIcon { @JvmStatic fun get(set: Any?) = Icons.Outlined.Share }
/**
 * Forward is auto-mirrored too, so it points the other way in right-to-left layouts.
 */
object ForwardIcon { @JvmStatic fun get(set: Any?) = Icons.AutoMirrored.Filled.Forward }
object OpenWwwIcon { @JvmStatic fun get(set: Any?) = Icons.Outlined.OpenInBrowser }

/** The settings entries' chevron. */
object SettingsEntryIcon { @JvmStatic fun getSettingsEntryIcon(set: Any?) = Icons.AutoMirrored.Filled.KeyboardArrowRight }

/** Post file attachments by kind. */
object ArchiveAttachmentIcon { @JvmStatic fun a(set: Any?) = Icons.Outlined.FolderZip }
/**
 * Attachment holders name their function a, where most other groups use get.
 */
object AudioAttachmentIcon { @JvmStatic fun a(set: Any?) = Icons.Outlined.AudioFile }
/**
 * Description is also AgreementIcons' icon.
 */
object DocumentAttachmentIcon { @JvmStatic fun a(set: Any?) = Icons.Outlined.Description }
object GenericAttachmentIcon { @JvmStatic fun a(set: Any?) = Icons.AutoMirrored.Outlined.InsertDriveFile }
object SpreadsheetAttachmentIcon { @JvmStatic fun a(set: Any?) = Icons.Outlined.TableChart }
/**
 * Text snippets use the auto-mirrored set, as does GenericAttachmentIcon.
 */
object TextAttachmentIcon { @JvmStatic fun a(set: Any?) = Icons.AutoMirrored.Outlined.TextSnippet }
object VideoAttachmentIcon { @JvmStatic fun a(set: Any?) = Icons.Outlined.VideoFile }

/** The bottom bar's tabs, selected and not, and the quick-post pill. */
object BoardKt { @JvmStatic fun getBoard(set: Any?) = Icons.Filled.Dashboard }
/**
 * Board, message and mine each have a filled and an outlined holder of the same icon.
 */
object BoardOutlinedKt { @JvmStatic fun getBoardOutlined(set: Any?) = Icons.Outlined.Dashboard }
object HomeOutlinedKt { @JvmStatic fun getHomeOutlined(set: Any?) = Icons.Outlined.Home }
/**
 * Message is auto-mirrored in both its filled and outlined holders.
 */
object MessageKt { @JvmStatic fun getMessage(set: Any?) = Icons.AutoMirrored.Filled.Message }
object MessageOutlinedKt { @JvmStatic fun getMessageOutlined(set: Any?) = Icons.AutoMirrored.Outlined.Message }
object MineKt { @JvmStatic fun getMine(set: Any?) = Icons.Filled.Person }
object MineOutlinedKt { @JvmStatic fun getMineOutlined(set: Any?) = Icons.Outlined.Person }
/**
 * The pill uses Edit, the same icon as EditIcon.
 */
object QuickPostIconKt { @JvmStatic fun getQuickPost(set: Any?) = Icons.Outlined.Edit }

/** Empty and failed states of lists and sheets (the moderators sheet takes its two shrunk). */
object ErrorIconKt { @JvmStatic fun getErrorIcon(set: Any?) = Icons.Outlined.ErrorOutline }
object EmptyIconKt { @JvmStatic fun getEmptyIcon(set: Any?) = Icons.Outlined.Inbox }
/**
 * Same icons as ErrorIconKt and EmptyIconKt, but the result is whatever zfb returns, not the bare
 * ImageVector.
 */
object ErrorStateIcon { @JvmStatic fun get(set: Any?) = zfb(Icons.Outlined.ErrorOutline) }
object EmptyStateIcon { @JvmStatic fun get(set: Any?) = zfb(Icons.Outlined.Inbox) }
