package unnamed

import android.content.SharedPreferences
import com.renvolix.smth.AppState
import com.renvolix.smth.copy
import org.json.JSONArray
import org.json.JSONObject

/**
 * The home groups and where they come from. The defaults are 十大 ("top10"), 热门 ("hot") and a
 * channel group for each section of the board directory; the directory's folders are the
 * aggregate groups offered under 推荐的聚合板块, and its boards the single-board groups offered under
 * 你可能感兴趣的版面. Once the user reorders, hides or shows a group, the shown and the hidden groups
 * are kept in the settings under [ORDER] and [HIDDEN]; reset drops both.
 */
object HomeGroups {
    const val ORDER = "home_groups"
    const val HIDDEN = "home_groups_hidden"
    const val HIDDEN_HOT_SECTIONS = "home_hidden_hot_sections"

    /** The partition of the WEB top 10 that always shows. */
    const val TOP_SECTION = "十大热门"

    fun defaults(sections: List<BoardSection>?): List<HomeGroup> =
        listOf(HomeGroup("top10", "十大"), HomeGroup("hot", "热门")) +
            sections.orEmpty().map { HomeGroup(it.title, it.title, channel = it.id, boards = it.boards) }

    fun aggregates(sections: List<BoardSection>?): List<HomeGroup> = sections.orEmpty().flatMap { section ->
        section.folders.map { folder -> HomeGroup(folder.title, folder.title, boards = section.boards.filter { it.id in folder.boardIds }) }
    }.filter { it.boards.isNotEmpty() }

    fun interests(sections: List<BoardSection>?): List<HomeGroup> =
        sections.orEmpty().flatMap { it.boards }.map { HomeGroup(it.name, it.title, boards = listOf(it)) }

    /** The state with the saved groups and hidden partitions, as the settings hold them. */
    fun restore(state: AppState, prefs: SharedPreferences): AppState {
        val order = prefs.getString(ORDER, null)?.let(::read)
        return state.copy(
            homeGroups = order ?: state.homeGroups,
            hiddenHomeGroups = prefs.getString(HIDDEN, null)?.let(::read) ?: state.hiddenHomeGroups,
            customHomeGroupOrder = order != null,
            hiddenHomeHotSections = prefs.getStringSet(HIDDEN_HOT_SECTIONS, null) ?: state.hiddenHomeHotSections,
        )
    }

    /**
     * The groups for a loaded directory: the defaults unless the user's own order is kept. The
     * selection moves to the first group when the selected one is no longer shown.
     */
    fun arrange(state: AppState, sections: List<BoardSection>?): AppState {
        val shown = if (state.customHomeGroupOrder) state.homeGroups else defaults(sections)
        val hidden = if (state.customHomeGroupOrder) state.hiddenHomeGroups else aggregates(sections)
        val interest = if (sections == null) state.interestHomeGroups
            else (state.interestHomeGroups as? SuggestedGroups)?.copy(groups = interests(sections)) ?: SuggestedGroups(interests(sections))
        return state.copy(homeGroups = shown, hiddenHomeGroups = hidden, interestHomeGroups = interest).let {
            if (shown.none { g -> g.name == it.group }) it.copy(selectedName = shown.first().name) else it
        }
    }

    fun save(prefs: SharedPreferences, state: AppState) {
        prefs.edit().putString(ORDER, write(state.homeGroups)).putString(HIDDEN, write(state.hiddenHomeGroups)).apply()
    }

    fun clear(prefs: SharedPreferences) {
        prefs.edit().remove(ORDER).remove(HIDDEN).apply()
    }

    private fun write(groups: List<HomeGroup>) = JSONArray(groups.map { g ->
        JSONObject().put("id", g.id).put("title", g.title).put("channel", g.channel).put("wwwPath", g.wwwPath)
            .put("boards", JSONArray(g.boards.map { JSONObject().put("id", it.id).put("title", it.title).put("name", it.name).put("accessScore", it.accessScore) }))
    }).toString()

    private fun read(text: String): List<HomeGroup>? = runCatching {
        val array = JSONArray(text)
        List(array.length()) { i ->
            val g = array.getJSONObject(i)
            val boards = g.getJSONArray("boards")
            HomeGroup(
                g.getString("id"), g.getString("title"), g.optString("channel"),
                List(boards.length()) { j -> boards.getJSONObject(j).let { Board(it.getString("id"), it.getString("title"), it.optString("name"), it.opt("accessScore") as? Int) } },
                g.opt("wwwPath") as? String,
            )
        }
    }.getOrNull()
}

/** The interest groups (你可能感兴趣的版面) as AppState.interestHomeGroups holds them, with the state of their load. */
data class SuggestedGroups(val groups: List<HomeGroup> = emptyList(), val isLoading: Boolean = false, val error: String? = null) :
    List<HomeGroup> by groups

/** The load state of the interest groups. */
val AppState.suggestedGroupsState: SuggestedGroups
    get() = interestHomeGroups as? SuggestedGroups ?: SuggestedGroups(interestHomeGroups)

/**
 * The partitions of the WEB top 10 (the sections of the channel groups, and those met in the loaded
 * lists), each with whether it shows; 十大热门 always shows and is left out.
 */
val AppState.visibleHotSections: List<Pair<String, Boolean>>
    get() = ((homeGroups + hiddenHomeGroups).filter { it.channel.isNotBlank() }.map { it.title } +
        lists.values.flatMap { page -> page.items.mapNotNull { it.homeHotSection } } + hiddenHomeHotSections)
        .distinct().filter { it != HomeGroups.TOP_SECTION }.map { it to (it !in hiddenHomeHotSections) }
