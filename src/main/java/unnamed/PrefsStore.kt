package unnamed

import android.content.Context
import org.json.JSONObject
import java.io.File

/**
 * One JSON document stored under [name]. Without a file prefix it is the value "json" of the
 * SharedPreferences called [name]; with one (the name must start with it) it is the file
 * `noBackupFilesDir/<name>-session.json`, written through `<file>.new` while the previous copy is
 * kept as `<file>.bak`, which a read falls back to when the main file is missing or unreadable.
 * Writing null removes the document. Reads and writes block: call them off the main thread.
 */
class PrefsStore(context: Context, private val name: String, filePrefix: String? = null) {
    private val prefs = if (filePrefix == null) context.getSharedPreferences(name, Context.MODE_PRIVATE) else null
    private val file = filePrefix?.let {
        require(name.startsWith(it)) { "存储名称与前缀不符" }
        File(context.noBackupFilesDir, "$name-session.json")
    }

    fun read(): JSONObject? {
        val file = file ?: return prefs!!.getString(KEY, null)?.let(::JSONObject)
        val backup = File(file.path + ".bak")
        return runCatching { JSONObject(file.readText()) }.getOrNull()
            ?: if (backup.isFile) JSONObject(backup.readText()) else null
    }

    fun write(json: JSONObject?) {
        val file = file ?: run {
            prefs!!.edit().apply { if (json == null) remove(KEY) else putString(KEY, json.toString()) }.commit()
            return
        }
        val backup = File(file.path + ".bak")
        val next = File(file.path + ".new")
        if (json == null) {
            listOf(file, backup, next).forEach(File::delete)
            return
        }
        file.parentFile?.mkdirs()
        next.writeText(json.toString())
        if (file.exists()) {
            backup.delete()
            check(file.renameTo(backup)) { "缓存写入失败" }
        }
        check(next.renameTo(file)) { "缓存写入失败" }
    }

    fun load(): JSONObject? = read()
    fun save(json: JSONObject?) = write(json)
    fun readJson(): JSONObject? = read()
    fun writeJson(json: JSONObject?) = write(json)
    fun clear(json: JSONObject?) = write(json)

    private companion object {
        const val KEY = "json"
    }
}

typealias DiskStore = PrefsStore

/**
 * The app-launch count that remote notices and the review prompt wait for, kept as "launchCount"
 * in the SharedPreferences `<clientId>_remote_notice`. [freshCount] counts a new launch;
 * [cachedCount] reads the count without changing it.
 */
class PrefsCache(context: Context, clientId: String) {
    private val prefs = context.getSharedPreferences("${clientId}_remote_notice", Context.MODE_PRIVATE)

    fun cachedCount(): Int = prefs.getInt("launchCount", 0)

    @Synchronized
    fun freshCount(): Int = (cachedCount() + 1).also { prefs.edit().putInt("launchCount", it).apply() }
}
