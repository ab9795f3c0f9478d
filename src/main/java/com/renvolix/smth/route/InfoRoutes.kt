package com.renvolix.smth.route

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import com.renvolix.smth.Screen
import unnamed.AboutScreenKt
import unnamed.AppInformationScreen
import unnamed.CloseFeedbackAction
import unnamed.LinkOpener
import unnamed.NewUserWelcomeDialogKt
import unnamed.PrivateMessageCompose
import unnamed.checkForUpdate
import unnamed.clearCache
import unnamed.UsageGuideKt
import unnamed.im4
import unnamed.j1a
import unnamed.oyp
import unnamed.qxe

/** About, the version page, the usage guide and the legal documents. */
object InfoRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        when (route) {
            // These pages emit their header and their list one after the other: a column stacks them.
            HomeEvent.About -> Column { InfoPages.about(viewModel, currentComposer) }
            Screen.Update -> Column {
                LaunchedEffect(Unit) { viewModel.checkForUpdate() }
                AppInformationScreen(state.remoteConfiguration.latestRelease, viewModel::back)
            }
            HomeEvent.Guide -> UsageGuideKt.UsageGuideScreen(j1a { viewModel.back(); oyp.a }, im4.w(currentComposer), 0)
            is Screen.Legal -> InfoPages.legal(route.document, viewModel::back, currentComposer)
            else -> return false
        }
        return true
    }

    /**
     * The help shortcut (while 显示帮助入口 is on), the welcome dialog at the first start
     * (remembered in smth_settings `welcome_shown`), and 意见反馈: a message to the developer when WAP
     * is logged in, else an e-mail, else the author's Xiaohongshu.
     */
    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        val context = LocalContext.current
        if (state.showsHelpShortcut) {
            // 关闭 turns the button off; 回到顶部 acts as a tap on the current tab (its root, at the top).
            UsageGuideKt.HelpShortcut(
                j1a { viewModel.setShowHelpEntry(false); oyp.a },
                j1a { viewModel.toggleDaytime(); oyp.a },
                j1a { viewModel.selectTab(state.tab); oyp.a },
                j1a { viewModel.clearCache(); oyp.a },
                88f, qxe.q, im4.w(currentComposer), 0, 0,
            )
        }
        val settings = remember { context.getSharedPreferences("smth_settings", Context.MODE_PRIVATE) }
        var welcome by remember { mutableStateOf(!settings.getBoolean(WELCOME_SHOWN, false)) }
        if (welcome) {
            NewUserWelcomeDialogKt.NewUserWelcomeDialog(j1a {
                settings.edit().putBoolean(WELCOME_SHOWN, true).apply()
                welcome = false
                oyp.a
            }, im4.w(currentComposer), 0)
        }
        if (!state.feedbackVisible) return
        if (state.session.loggedIn) {
            PrivateMessageCompose(viewModel, state, FEEDBACK, canSend = true, recipientName = DEVELOPER, onSent = CloseFeedbackAction(viewModel))
        } else {
            val opener = LinkOpener(LocalUriHandler.current)
            LaunchedEffect(Unit) {
                try {
                    opener.openUri("mailto:developer@mail.example")
                } catch (e: Exception) {
                    AboutScreenKt.openFeedbackProfile(opener, context)
                }
                viewModel.closeFeedback()
            }
        }
    }

    private const val WELCOME_SHOWN = "welcome_shown"

    /** The draft key of the feedback message, and the forum account it goes to. */
    const val FEEDBACK = "feedback"
    const val DEVELOPER = "SYSOP"
}
