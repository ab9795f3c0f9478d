package unnamed

import org.json.JSONObject

/**
 * Reads the WEB site's session reply (`/nForum/user/ajax_session.json`): `id` is the signed-in
 * user ("guest" when nobody is), `full_mail` whether the mailbox is full.
 */
object SessionParser {
    fun username(body: String?): String? = json(body)?.optStringOrNull("id")?.takeIf { it.isNotBlank() }

    fun userId(body: String?): String? = username(body)

    /** Null when the reply does not say. */
    fun mailboxFull(body: String?): Boolean? = json(body)?.opt("full_mail")?.let { it == true || it.toString() == "1" || it.toString() == "true" }

    private fun json(body: String?) = body?.let { runCatching { JSONObject(it) }.getOrNull() }
}

typealias WebSessionParser = SessionParser
