package unnamed

import android.net.Uri
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import kotlinx.coroutines.CancellationException
import okhttp3.Request
import org.jsoup.Jsoup

/**
 * Finds a WAP article on the WEB site for image recovery, with the WEB session [session] of
 * [sessionStore] over [apiClient]; [isCurrent] tells whether that session is still the one in use.
 */
class WebTopicResolver(
    private val apiClient: Client,
    private val session: WebImageSessionStore.Snapshot,
    private val sessionStore: WebImageSessionStore?,
    private val isCurrent: () -> Boolean = { true },
) {
    // Original lookup: the WEB article of [identity], as [checkOriginal] finds it.
    suspend fun resolve(identity: TopicIdentity, cachedId: Long?): ResolvedArticle = checkOriginal(identity, cachedId)

    // the WEB article of a WAP post, for its attachment images.

    /** The page at [path] under https://www.newsmth.net/nForum/, with the session's cookies; a replaced session cancels. */
    private suspend fun page(path: String): String {
        if (!isCurrent()) throw CancellationException()
        val request = session.withCookieHeader(
            Request.Builder().url("https://www.newsmth.net/nForum/$path").header("X-Requested-With", "XMLHttpRequest").build(),
        )
        return WebImageHTTP.fetchText(WebImageHTTP.applyTimeouts(apiClient), request).also {
            if (!isCurrent()) throw CancellationException()
        }
    }

    /** Article [id] on [board] when its first post is by [identity]'s author, else null. */
    private suspend fun article(board: String, id: Long, identity: TopicIdentity): ResolvedArticle? {
        val html = page("article/" + Uri.encode(board) + "/" + id + "?ajax")
        val author = Jsoup.parse(html).selectFirst("table.article span.a-u-name a")?.text()
        return if (author.equals(identity.author, ignoreCase = true)) ResolvedArticle(id, board, html) else null
    }

    /**
     * The WEB article of [identity]: the known [mappedId] when it still matches, else the first hit
     * of the WEB search by title, author and board that matches.
     */
    suspend fun checkOriginal(identity: TopicIdentity, mappedId: Long?): ResolvedArticle {
        mappedId?.let { id -> article(identity.board, id, identity)?.let { return it } }
        val search = page(
            "s/article?ajax&t1=" + Uri.encode(identity.title) + "&au=" + Uri.encode(identity.author) + "&b=" + Uri.encode(identity.board),
        )
        val prefix = "/nForum/article/" + identity.board + "/"
        val ids = Jsoup.parse(search).select("a[href]").mapNotNull { a ->
            a.attr("href").takeIf { it.startsWith(prefix, ignoreCase = true) }?.substring(prefix.length)?.substringBefore('?')?.toLongOrNull()
        }.distinct()
        for (id in ids) article(identity.board, id, identity)?.let { return it }
        throw IOException("暂未找到可用的网页版图片")
    }

    /** Reply [replyId] of the topic in [original], when its page lists it; null otherwise. */
    fun resolveReplyArticle(board: String, replyId: String, original: ResolvedArticle, topicId: String): ResolvedArticle? {
        val id = replyId.toLongOrNull() ?: return null
        val post = Jsoup.parse(original.html).select("table.article")
            .firstOrNull { it.selectFirst("a.a-post")?.attr("href")?.substringAfterLast('/') == replyId } ?: return null
        return ResolvedArticle(id, board, post.outerHtml())
    }

    companion object {
        /**
         * The text of a WEB reply: in the charset the reply names, else UTF-8 when the bytes are
         * valid UTF-8, else GBK (the forum's own pages).
         */
        fun decodeBody(bytes: ByteArray, charset: String?): String {
            charset?.let { name -> runCatching { Charset.forName(name) }.getOrNull() }?.let { return String(bytes, it) }
            return try {
                Charsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString()
            } catch (e: CharacterCodingException) {
                String(bytes, Charset.forName("GBK"))
            }
        }
    }
}
