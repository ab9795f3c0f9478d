/*
 * Caches board sections for one profile as a single JSON string in SharedPreferences, stamped with
 * the time it was saved. save turns sections, their folders and their boards into that string, and
 * load parses it back into the same shapes. load returns null when nothing is stored, when the
 * stamp lies in the future, when a stale entry is refused, or when any key or value fails to
 * parse. clearAll wipes the whole preferences file, and all three run on the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class BoardDirectoryCache(context: Context, profileName: String) {
    /**
     * The file name is prefixed with the profile name, so each profile keeps its own cache and
     * clearAll only wipes that profile's entry.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("${profileName}_board-directory-v2", Context.MODE_PRIVATE)

    suspend fun clearAll() =
        withContext(Dispatchers.IO) {
            // commit writes synchronously and reports success, so a failed clear surfaces as an
            // IllegalStateException instead of passing silently.
            if (!prefs.edit().clear().commit()) error("缓存清理失败")
        }

    suspend fun load(allowStale: Boolean = true): List<BoardSection>? =
        withContext(Dispatchers.IO) {
            try {
                val boardScope = prefs.getString("authenticated", null) ?: return@withContext null
                val root = JSONObject(boardScope)
                val age = System.currentTimeMillis() - root.getLong("cachedAt")
                // A negative age means the stamp is ahead of the clock, and it is always rejected.
                // With allowStale false, an entry saved 31 days ago has an age of at least
                // CACHE_TTL_MS, so null is returned.
                if (age < 0 || (!allowStale && age >= CACHE_TTL_MS)) return@withContext null
                root.getJSONArray("sections").asObjects().map { sectionRaw ->
                    BoardSection(
                        id = sectionRaw.readId(),
                        title = sectionRaw.getString("title"),
                        boards = sectionRaw.getJSONArray("boards").asObjects().map { boardRaw ->
                            Board(
                                id = boardRaw.readId(),
                                title = boardRaw.getString("title"),
                                name = boardRaw.readString("name"),
                                accessScore = boardRaw.readInt("accessScore"),
                                requiredLogin = boardRaw.optBoolean("requiredLogin")
                            )
                        },
                        subtitle = sectionRaw.readString("subtitle").takeIf { it.isNotBlank() },
                        folders = (sectionRaw.optJSONArray("folders")?.asObjects() ?: emptyList()).map { folderRaw ->
                            val folderBoardIds = folderRaw.getJSONArray("boardIds")
                            // boardIds are read back by position as strings, so their order
                            // matches what save wrote.
                            BoardFolder(
                                id = folderRaw.readId(),
                                title = folderRaw.getString("title"),
                                boardIds = List(folderBoardIds.length()) { folderBoardIds.getString(it) },
                                parentId = folderRaw.readString("parentId")
                            )
                        }
                    )
                }
            } catch (_: Exception) {
                // A missing key, malformed JSON or a wrong value type all end up here and are
                // treated the same as an empty cache.
                null
            }
        }

    suspend fun save(sections: List<BoardSection>) =
        withContext(Dispatchers.IO) {
            // A null subtitle or parentId drops that key from the object, because JSONObject.put
            // with a null value removes the name.
            val serializedSections = sections.map { section ->
                JSONObject()
                    .put("id", section.id)
                    .put("title", section.title)
                    .put("subtitle", section.subtitle)
                    .put("folders", JSONArray(section.folders.map { folder ->
                        JSONObject()
                            .put("id", folder.id)
                            .put("title", folder.title)
                            .put("boardIds", JSONArray(folder.boardIds))
                            .put("parentId", folder.parentId)
                    }))
                    .put("boards", JSONArray(section.boards.map { board ->
                        JSONObject()
                            .put("id", board.id)
                            .put("title", board.title)
                            .put("name", board.name)
                            .put("accessScore", board.accessScore)
                            .put("requiredLogin", board.requiredLogin)
                    }))
            }
            // apply writes in the background and reports no failure, unlike the commit used by
            // clearAll.
            prefs.edit()
                .putString(
                    "authenticated",
                    JSONObject()
                        .put("cachedAt", System.currentTimeMillis())
                        .put("sections", JSONArray(serializedSections))
                        .toString()
                )
                .apply()
        }

    companion object {
        /**
         * Thirty days in milliseconds is 2,592,000,000, which is larger than the Int maximum, so
         * the leading Long literal keeps the product from overflowing.
         */
        const val CACHE_TTL_MS = 30L * 24 * 60 * 60 * 1000
    }
}
