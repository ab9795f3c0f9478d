package unnamed

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.json.JSONObject

/** Parses forum HTML (post bodies, nForum pages) into a jsoup document; null reads as empty. */
object HtmlParser {
    @JvmStatic
    fun parse(html: String?): Document = Jsoup.parse(html.orEmpty())
}

/**
 * The CSS selectors the WEB mail pages are read with. [current] holds the overrides by name
 * ("mailTable", "mailLink", ...); a name without one uses the selector written at the call.
 */
object WebSelectorRules {
    fun current(): JSONObject = JSONObject()
}

/** Selects with the selector [rules] give for [name], or [default]. */
fun Element.select(rules: JSONObject, name: String, default: String): Elements = select(rules.optString(name, default))
