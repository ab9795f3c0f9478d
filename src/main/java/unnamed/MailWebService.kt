/*
 * Lists and deletes web mailbox messages exchanged with one peer account on the forum's nForum
 * pages. deleteConversation confirms the server session belongs to the expected account. It then
 * clears matching mail from inbox and outbox concurrently, empties the deleted folder and reparses
 * that folder to confirm it holds no rows. Every HTTP call goes through request, which checks
 * cancellation and the session snapshot captured at the start, both before and after the network
 * round trip. parseMailList turns one page of HTML into the matching indices and paging data, and
 * stops at any inconsistency it finds.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive as coroutineEnsureActive

/**
 * Fields are used as they stand: client is the session store that is asked for the account and
 * snapshot, and cookies is the base OkHttpClient from which each request builds its own client.
 */
internal class MailWebService(
    private val client: WebImageSessionStore,
    private val cookies: OkHttpClient = WebImageHTTP.applyTimeouts(),
    private val logger: NetworkDebugger? = null,
) {
    /**
     * indices holds only the rows whose sender matches the given account, while mailCount is the
     * number of distinct mail rows of any sender.
     */
    data class MailPage(val indices: List<Int>, val lastPage: Int, val mailCount: Int = 0)

    companion object {
        private const val MAX_MAIL_PAGES = 1000

        /**
         * ErrorReporter.report is used where a non-null value is needed, so the types show it
         * never returns; each failed check below ends the parse.
         */
        fun parseMailList(
            html: String,
            folder: String,
            account: String,
            page: Int,
            rules: JSONObject = JSONObject(),
        ): MailPage {
            val doc = HtmlParser.parse(html)
            doc.selectFirst(".error")?.text()?.also { message ->
                ErrorReporter.report(message)
            }
            val table = doc.select(rules, "mailTable", "table.mail-list").firstOrNull()
                ?: doc.select(rules, "mailContainer", ".mail-list").firstOrNull()
                    ?.select(rules, "mailTable", "table")?.firstOrNull()
                ?: ErrorReporter.report("无法解析 WEB 邮箱列表")
            // If the page the server marks as active differs from the requested one, the listing
            // has shifted and the indices could point at other mail.
            val activePage = doc.select(rules, "mailCurrentPage", "li.page-select").firstOrNull()
                ?.text()?.trim()?.toIntOrNull()
            if (activePage != null && activePage != page) {
                ErrorReporter.report("邮箱分页发生变化，请重试")
            }

            val indices = mutableListOf<Int>()
            // This set tracks every row regardless of sender, so it can catch duplicates and be
            // compared with the checkbox count.
            val seenIndices = linkedSetOf<Int>()

            table.select(rules, "mailRow", "tr").forEach { row ->
                if (row.select("td").isEmpty()) return@forEach
                val link = row.select(rules, "mailTitleCell", "td.title_3").firstOrNull()
                    ?.select(rules, "mailLink", "a")?.firstOrNull()
                if (link == null) {
                    // A row with no title link is tolerated unless it also has a mail checkbox,
                    // which marks a real mail with no usable index.
                    if (row.select(rules, "mailCheckbox", "input.mail-item").isNotEmpty()) {
                        ErrorReporter.report("邮箱信件缺少身份")
                    }
                    return@forEach
                }
                val href = link.attr("href")
                // For example, with folder inbox, "/nForum/mail/inbox/42.json" gives 42, and an
                // href from another folder gives null.
                val index = Regex("^/nForum/mail/$folder/([0-9]+)(?:\\.json)?$").matchEntire(href)
                    ?.groupValues?.get(1)?.toIntOrNull()
                if (index == null) {
                    ErrorReporter.report("邮箱信件索引无效")
                }
                if (!seenIndices.add(index)) {
                    ErrorReporter.report("邮箱信件索引重复")
                }
                val checkbox = row.select(rules, "mailCheckbox", "input.mail-item").firstOrNull()
                // The checkbox name must be m_<index>, the same field name that deleteFolder posts
                // to select the mail.
                if (checkbox?.attr("name") != "m_$index") {
                    ErrorReporter.report("邮箱删除坐标不一致")
                }
                val user = row.select(rules, "mailUserCell", "td.title_2").firstOrNull()
                    ?.select(rules, "mailLink", "a")?.firstOrNull()
                val sender = user?.attr("href")?.let {
                    Regex("^/nForum/user/query/([A-Za-z0-9_.-]+)$")
                        .matchEntire(it)
                        ?.groupValues
                        ?.get(1)
                }
                if (sender == null) {
                    ErrorReporter.report("无法识别邮箱用户")
                }
                // Matching ignores case; sender is already known to be non-null here.
                if (sender.equals(account, ignoreCase = true)) {
                    indices += index
                }
            }
            // This is the count shown in the page header, used only for the sanity check below and
            // not returned.
            val mailCount = doc
                .select(rules, "mailCountContainer", "li.page-pre")
                .firstOrNull()
                ?.select(rules, "mailCountValue", "i")
                ?.firstOrNull()?.text()?.toIntOrNull()
            if (mailCount != null && mailCount > 0 && seenIndices.isEmpty()) {
                ErrorReporter.report("邮箱声明有信件但列表无法解析")
            }
            // Takes the p= value of the last pagination link, e.g. links to p=2, p=3 and p=12 give
            // 12; with no links it falls back to the requested page.
            val lastPage = doc.select(rules, "mailPagination", "ul.pagination")
                .flatMap { pagination -> pagination.select(rules, "mailLink", "a") }
                .mapNotNull { link ->
                    Regex("[?&]p=([0-9]+)").find(link.attr("href"))?.groupValues?.get(1)?.toIntOrNull()
                }
                .lastOrNull()
                ?: page
            // Regex.matches needs the whole name to match, so only names of the form m_<digits>
            // count; every such checkbox must belong to a parsed row.
            val checkboxCount = table.select("input[name]").count { checkbox ->
                Regex("m_[0-9]+").matches(checkbox.attr("name"))
            }
            if (checkboxCount != seenIndices.size) {
                ErrorReporter.report("邮箱选择器未覆盖全部信件")
            }
            // lastPage is raised to at least the current page so callers never step backwards.
            return MailPage(indices.toList(), lastPage.coerceAtLeast(page), seenIndices.size)
        }
    }

    suspend fun deleteConversation(
        expectedAccount: String,
        peer: String,
        requireAccount: () -> Unit,
    ) = withContext(Dispatchers.IO) {
        // Snapshot taken before any request; every later call compares the store against it and
        // cancels if the session changed.
        val expected = client.currentSession
        val rules = WebSelectorRules.current()
        // Returns without doing anything if the store lacks the account or the server reports a
        // different user.
        if (!client.hasAccount(expectedAccount)) return@withContext
        val session = WebSessionParser.userId(
            request(
                expected = expected,
                requireAccount = requireAccount,
                path = "user/ajax_session.json",
                page = null,
                fields = null,
            ),
        )
        if (!session.equals(expectedAccount, ignoreCase = true)) return@withContext

        // coroutineScope waits for both folders, and a failure in one cancels the other.
        coroutineScope {
            listOf("inbox", "outbox")
                .map { folder -> async { deleteFolder(peer, rules, expected, requireAccount, folder) } }
                .awaitAll()
        }
        // Posts all=all to the deleted folder's delete endpoint to empty it.
        mutate(
            expected = expected,
            requireAccount = requireAccount,
            folder = "deleted",
            fields = FormBody.Builder().add("all", "all").build(),
        )
        val deleted = request(
            expected = expected,
            requireAccount = requireAccount,
            path = "mail/deleted",
            page = 1,
            fields = null,
        )
        // Passing peer as the account does not matter here, because mailCount counts rows of every
        // sender; zero means page 1 of the deleted folder is empty.
        check(parseMailList(deleted, "deleted", peer, 1, rules).mailCount == 0) {
            ErrorReporter.report("未能确认垃圾箱已清空，请重试")
        }
    }

    private suspend fun deleteFolder(
        peer: String,
        rules: JSONObject,
        expected: WebImageSessionStore.Snapshot,
        requireAccount: () -> Unit,
        folder: String,
    ) {
        // Each round restarts from the first page after a deletion; the folder is done once a round finds nothing.
        var complete = false
        // Example: with three pages and matches only on page 2, round one reads pages 1 and 2 and
        // deletes. Round two reads pages 1 to 3, stops at lastPage and finds nothing, so the
        // folder is complete.
        for (round in 1..1000) {
            var page = 1
            var found = false
            while (page <= MAX_MAIL_PAGES) {
                val html = request(expected, requireAccount, "mail/$folder", page, null)
                val parsed = parseMailList(html, folder, peer, page, rules)
                if (parsed.indices.isNotEmpty()) {
                    val fields = FormBody.Builder().apply {
                        parsed.indices.forEach { index -> add("m_$index", "on") }
                    }.build()
                    mutate(expected, requireAccount, folder, fields)
                    found = true
                    break
                }
                if (page >= parsed.lastPage) break
                page += 1
            }
            // page passes the cap only when the inner loop runs out without breaking.
            if (page > MAX_MAIL_PAGES) {
                ErrorReporter.report("邮箱页数过多，请重试")
            }
            if (!found) {
                complete = true
                break
            }
        }
        if (!complete) {
            ErrorReporter.report("邮箱仍有匹配信件，请重试")
        }
    }

    private suspend fun mutate(
        expected: WebImageSessionStore.Snapshot,
        requireAccount: () -> Unit,
        folder: String,
        fields: FormBody,
    ) {
        val body = request(
            expected = expected,
            requireAccount = requireAccount,
            path = "mail/$folder/ajax_delete.json",
            page = null,
            fields = fields,
        )
        // A body that is not JSON makes the JSONObject constructor throw.
        val response = JSONObject(body)
        val status = response.opt("ajax_st")
        // The server signals success with ajax_st equal to 1; otherwise its ajax_msg, or a default
        // text, is reported.
        check(status?.toString() == "1") {
            ErrorReporter.report(response.optString("ajax_msg", "WEB 邮件删除失败"))
        }
    }

    private suspend fun request(
        expected: WebImageSessionStore.Snapshot,
        requireAccount: () -> Unit,
        path: String,
        page: Int?,
        fields: FormBody?,
    ): String {
        coroutineContext.coroutineEnsureActive()
        ensureActive(requireAccount, expected)
        // A null value makes OkHttp add a bare ajax parameter, e.g. mail/inbox with page 2 gives
        // ".../mail/inbox?ajax&p=2".
        val url = "https://www.newsmth.net/nForum/$path".toHttpUrl().newBuilder()
            .addQueryParameter("ajax", null)
            .apply {
                if (page != null) addQueryParameter("p", page.toString())
            }
            .build()
        val builder = Request.Builder()
            .url(url)
            .header("Referer", "https://www.newsmth.net/nForum/")
            .header("X-Requested-With", "XMLHttpRequest")
            .header("Cache-Control", "no-cache")
        // Form fields turn the call into a POST with an Origin header; without them it stays a
        // GET.
        fields?.let {
            builder
                .post(it)
                .header("Origin", "https://www.newsmth.net")
        }
        val request = expected.withCookieHeader(builder.build())
        // A fresh client is built per call with redirects disabled and the login interceptor bound
        // to the same store and snapshot.
        val scopedClient = WebImageHTTP.addLoginInterceptor(
            WebImageHTTP.applyTimeouts(cookies).newBuilder()
                .followRedirects(false)
                .build(),
            client,
            expected,
        )
        // A capture is passed only while the debugger is enabled.
        val capture = logger?.takeIf { it.enabled.value }
        val started = System.nanoTime()
        val result = WebImageHTTP.executeAwait(
            client = scopedClient,
            request = request,
            onStarted = capture?.let { activeCapture ->
                { code: Int?, responseBody: String? ->
                    // Form fields are replaced by an empty body in the log.
                    val requestLogBody = fields?.let {
                        FormBody.Builder().build()
                    }
                    val logRequest = Request.Builder()
                        .url(url)
                        .method(request.method, requestLogBody)
                        .build()
                    activeCapture.logRequest(
                        logRequest,
                        code,
                        errorMessage = if (responseBody == null) "WEB 邮箱请求失败" else null,
                        durationMs = (System.nanoTime() - started) / 1_000_000,
                    )
                }
            },
        )
        val body = result.body
        // Checked again after the response so a body fetched under a session that has since
        // changed is never returned.
        ensureActive(requireAccount, expected)
        return body
    }

    private fun ensureActive(
        requireAccount: () -> Unit,
        expected: WebImageSessionStore.Snapshot,
    ) {
        requireAccount()
        // On the JVM, kotlinx coroutines alias this exception as their cancellation type, so a
        // session change is treated as cancellation and not as failure.
        if (!client.isCurrent(expected)) throw CancellationException()
    }
}
