package com.renvolix.smth

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import unnamed.PredictiveBackHandler
import unnamed.SMTHTheme
import unnamed.ThemeMode
import unnamed.swipeBackGesture
import unnamed.updateSwipeBackGuard

/**
 * The screens, sheets and dialogs of one part of the app (a job area). The root asks the parts in
 * turn for the current route's screen, and lets each part show the overlays the state asks for.
 */
interface RouteTable {
    /** Shows route, HomeEvent.Root being the root of state.tab, and returns false when it is not this part's. */
    @Composable
    fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean

    @Composable
    fun Overlays(viewModel: AppViewModel, state: AppState) {
    }
}

/**
 * The parts, objects of com.renvolix.smth.route found by name, so that the app starts and shows
 * the parts that are built while another part's screens still wait for their code.
 */
private val routeTables: List<RouteTable> by lazy {
    listOf(
        "Home", "Board", "BoardSheet", "Topic", "Writing", "Draft", "Message", "Mine", "User", "Relation", "Account", "Login", "List", "Settings", "Info",
    ).mapNotNull { name ->
        runCatching { Class.forName("com.renvolix.smth.route.${name}Routes").getField("INSTANCE").get(null) as RouteTable }.getOrNull()
    }
}

/** True while a sheet or dialog of the state covers the screen; swipe-back waits for it to close. */
private val AppState.overlayVisible: Boolean
    get() = homeGroupOrderVisible || quickPostBoardPickerVisible || accountSwitcherVisible || loginVisible ||
        mWebLoginVisible || feedbackVisible || boardModerators != null || authorReplies != null ||
        replyMessageKey != null || recoveryPromptVisible || postComposer != null || likeComposer != null ||
        deletion != null || remoteConfiguration.notice != null

/**
 * The app's root: the theme from the state's appearance settings, the current tab's screen over
 * the bottom bar, and the overlays. Back (system, predictive, or a right swipe over a screen that
 * does not take swipes itself) pops the current tab's stack; at a tab's root it leaves the app.
 */
@Composable
fun AppRoot(viewModel: AppViewModel) {
    val state by viewModel.appState.collectAsState()
    val theme = state.theme
    SMTHTheme(
        themeMode = theme,
        shapeStyle = state.cardStyle,
        textStyleSet = state.fontSize,
        darkTheme = theme == ThemeMode.DARK || theme == ThemeMode.TERM ||
            (theme == ThemeMode.AUTOMATIC && isSystemInDarkTheme()),
        fontFamilyKind = state.readingFont,
    ) {
        // The style panel's 字号 (a sixteenth more or less a step), 排版松紧 and 显示摘要 reach the lists and
        // conversations; text and icons given no colour take the theme's text colour, as over a Material surface.
        CompositionLocalProvider(
            unnamed.LocalFontScale provides unnamed.FontScale(1f + state.fontSize.level / 16f),
            unnamed.LocalSpacingMode provides unnamed.SpacingMode(state.postTypography.density),
            unnamed.LocalHidesTopicSummary provides state.hidesTopicSummary,
            LocalContentColor provides MaterialTheme.colorScheme.onBackground,
        ) {
            updateSwipeBackGuard { AppShell(viewModel, state) }
        }
    }
}

@Composable
private fun AppShell(viewModel: AppViewModel, state: AppState) {
    val route = state.screen
    val depth = state.navigation[state.tab].orEmpty().size
    PredictiveBackHandler(enabled = depth > 0) { progress ->
        progress.collect {}
        viewModel.back()
    }
    val screens = rememberSaveableStateHolder()
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(Modifier.fillMaxSize()) {
            Box(
                Modifier.weight(1f).fillMaxWidth().swipeBackGesture(
                    enabled = depth > 0 && route != HomeEvent.Settings && !state.overlayVisible,
                    key = route,
                    onBack = viewModel::back,
                )
            ) {
                screens.SaveableStateProvider("${state.tab}/$depth/$route") {
                    var shown = false
                    for (table in routeTables) {
                        if (!shown) key(table) { shown = table.Screen(viewModel, state, route) }
                    }
                }
            }
            // A topic has its own bottom bar, with a home button instead of the tabs.
            if (route !is HomeEvent.TopicItem) {
                BottomBar.show(state, viewModel::selectTab, viewModel::openQuickPostBoardPicker, currentComposer)
            }
        }
        for (table in routeTables) {
            key(table) { table.Overlays(viewModel, state) }
        }
    }
}
