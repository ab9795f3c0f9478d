package com.renvolix.smth

import unnamed.AccountProfile
import unnamed.Board
import unnamed.LegalDocument
import unnamed.SearchScope

/**
 * A destination on a tab's back stack (AppState.navigation), and the one route type of the app:
 * Screen, Route, NavigationItem and the route package name their own destinations as subclasses or
 * builders of this one. Objects compare by identity, the others by what they open, so opening the
 * screen already on top does not stack a second copy.
 */
abstract class HomeEvent {
    /** The tab's own root screen; AppState.getScreen() falls back to it for an empty stack. */
    object Root : HomeEvent()
    object About : HomeEvent()
    object Account : HomeEvent()
    object Drafts : HomeEvent()
    object Guide : HomeEvent()
    object History : HomeEvent()
    object MyArticles : HomeEvent()
    object Settings : HomeEvent()
    object FavoriteTopics : HomeEvent()

    /** A relation list (following, followers, blocked) of the signed-in user. */
    data class Relations(val relation: RelationType) : HomeEvent()

    /** Another user's profile page. */
    data class UserProfile(val account: AccountProfile) : HomeEvent()

    /**
     * A board's topic list. Its tabKey keeps the board's own search state: AppState.getSearchKey()
     * uses the last one on the stack. Dispatched for the board on top, it takes that entry's place.
     */
    open class TopicSelectEvent(val board: Board) : HomeEvent() {
        val tabKey: String? get() = "board:" + board.name

        override fun equals(other: Any?): Boolean = other is TopicSelectEvent && other.board == board

        override fun hashCode(): Int = board.hashCode()
    }

    /** Opens a board's topic list; the same destination as a TopicSelectEvent of that board. */
    class OpenBoard(board: Board) : TopicSelectEvent(board)

    /**
     * A topic. isHandled marks one already opened in the reader the user prefers, so the web
     * loader does not open it again.
     */
    open class TopicItem(val id: String, val title: String, val isHandled: Boolean) : HomeEvent() {
        constructor(id: String, title: String) : this(id, title, false)

        /** The constructor as Java callers write it with defaults: mask bit 4 leaves isHandled unset. */
        constructor(id: String, title: String, isHandled: Boolean, mask: Int, marker: Any?) :
            this(id, title, isHandled && mask and 4 == 0)

        fun id(): String = id

        override fun equals(other: Any?): Boolean = other is TopicItem && other.javaClass == javaClass && other.id == id

        override fun hashCode(): Int = id.hashCode()
    }

    companion object {
        /** The home screen's menu button opens the settings ("更多设置"). */
        val Menu: HomeEvent get() = Settings

        /** The version page is Screen.Update. */
        val Version: HomeEvent get() = Screen.Update

        /** The search page is a NavigationItem.Item. */
        fun Search(searchScope: SearchScope? = null, board: Board? = null): HomeEvent = NavigationItem.Item(searchScope, board)
    }
}

/** Pages opened from the about and settings screens. */
abstract class Screen : HomeEvent() {
    /** One legal document (user agreement, privacy policy). */
    data class Legal(val document: LegalDocument) : Screen()

    /** The app version and update page. */
    object Update : Screen()

    /** The network debugger, from the settings. */
    object NetworkDebugger : Screen()

    companion object {
        /** The settings page is HomeEvent.Settings. */
        val Settings: HomeEvent get() = HomeEvent.Settings
    }
}

/** Builders of topic destinations for lists that name them by id and title. */
object Route {
    fun TopicItem(id: String, title: String): HomeEvent = HomeEvent.TopicItem(id, title)

    fun TopicDetail(id: String, title: String): HomeEvent = HomeEvent.TopicItem(id, title)
}

object NavigationItem {
    /** The search page, opened in the given scope and board when they are set. */
    data class Item(val searchScope: SearchScope?, val board: Board?) : HomeEvent()
}

/** Where startup stands: the tabs, or a first-run step shown over them. */
enum class AppRoute { Main, Onboarding, ProfileSetup }
