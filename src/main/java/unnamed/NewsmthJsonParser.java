/*
 * Turns raw backend JSON into the forum client's domain objects. unwrapResponse checks the shared
 * envelope and returns the root object, the data payload or a message string. On failure it
 * reports through ErrorReporter and returns null. parseArticleList and parseTopicList take that
 * payload and run parseArticle or parseTopicWithState on each element. parseArticle relies on
 * parseAttachments, normalizeUrl, normalizeTimestamp and normalizeText. The only fields are final
 * constants, so the shared INSTANCE can be called from anywhere; the static WithDefaults methods
 * pick defaults by mask bits before delegating.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import kotlin.collections.IntIterator;
import kotlin.text.StringsKt;

public final class NewsmthJsonParser {

    public static final int $stable = 0;

    /**
     * 解析器：统一解包后端响应，转换文章、板块、帖子等领域模型。
     */
    public static final NewsmthJsonParser INSTANCE = new NewsmthJsonParser();

    private NewsmthJsonParser() {}

    /**
     * 带默认参数的调用入口：mask 中置位的参数取默认值。
     */
    public static TopicItem parseArticleWithDefaults(NewsmthJsonParser parser, JSONObject articleJson, Integer baseFloor,
            Integer totalPages, int mask, Object marker) {
        // Bit 2 of mask drops baseFloor and bit 4 drops totalPages, and marker is ignored. For
        // example, mask 6 becomes parseArticle(json, null, null).
        return parser.parseArticle(articleJson, (mask & 2) != 0 ? null : baseFloor, (mask & 4) != 0 ? null : totalPages);
    }

    public static ArticlePage parseArticleListWithDefaults(NewsmthJsonParser parser, Object data, int currentPageHint,
            int pageSizeHint, boolean hideTopBadge, int mask, Object marker) {
        // Only bit 8 is checked, and it forces hideTopBadge to false; the page and size hints are
        // always passed through unchanged.
        return parser.parseArticleList(data, currentPageHint, pageSizeHint, (mask & 8) != 0 ? false : hideTopBadge);
    }

    public static Object unwrapResponseWithDefaults(NewsmthJsonParser parser, String rawJson, boolean requireData,
            boolean allowNull, int mask, Object marker) {
        // Bit 2 forces requireData to true and bit 4 forces allowNull to false. parseUploadToken
        // passes mask 6, so its literal false, false arguments arrive as true, false.
        return parser.unwrapResponse(rawJson, (mask & 2) != 0 ? true : requireData, (mask & 4) != 0 ? false : allowNull);
    }

    /**
     * 解包统一响应结构：
     * - 成功：{code: 1, data: any|null, ...}
     * - 失败：{code: number, message, data?.message}
     */
    public Object unwrapResponse(String rawJson, boolean requireData, boolean allowNull) {
        // Dereferencing rawJson makes a null argument throw NullPointerException before any
        // parsing or reporting happens.
        rawJson.getClass();
        JSONObject root;
        try {
            root = new JSONObject(rawJson);
        } catch (Exception ignored) {
            // Any JSON syntax error is reported as a format problem and yields null, so every
            // caller must handle a null result.
            ErrorReporter.report(null, "服务器响应格式异常");
            return null;
        }

        Integer code = null;
        Object codeRaw = root.opt("code");
        // The code is accepted only as a JSON number with an integral value. For example, 1 and
        // 1.0 both give 1, while 1.5 or the string "1" leave code null and the response is
        // rejected.
        if (codeRaw instanceof Number) {
            double numeric = ((Number) codeRaw).doubleValue();
            double intValue = ((Number) numeric).intValue();
            if (numeric == intValue) {
                code = ((Number) intValue).intValue();
            }
        }
        if (code == null) {
            ErrorReporter.report(null, "服务器响应缺少有效 code");
            return null;
        }
        int codeValue = code;

        // The top-level message is used when it is not blank. Otherwise data.message is consulted
        // only when requireData is false; in every other case the message becomes the empty
        // string.
        String message = JsonUtils.optString(root, "message");
        if (StringUtils.isBlank(message)) {
            if (!requireData) {
                JSONObject data = root.optJSONObject("data");
                message = (data != null) ? JsonUtils.optString(data, "message") : null;
                if (message == null) {
                    message = "";
                }
            } else {
                message = "";
            }
        }

        // Any code other than 1 counts as failure. A blank message is replaced by a relogin hint
        // for 403 or by a generic text with the code, so code 500 reports "请求失败（500）". The code is
        // passed to the reporter as well.
        if (codeValue != 1) {
            String fallback = StringUtils.isBlank(message)
                    ? (codeValue == 403 ? "登录已失效，请重新登录" : ("请求失败（" + codeValue + "）"))
                    : message;
            ErrorReporter.report(codeValue, fallback);
            return null;
        }

        // allowNull wins over requireData: the whole root is returned even when data is absent or
        // JSON null.
        if (allowNull) {
            return root;
        }

        if (requireData) {
            Object data = root.opt("data");
            // A missing key and an explicit JSON null are both treated as absent data.
            if (data == null || ObjectEquality.areEqual(data, JSONObject.NULL)) {
                ErrorReporter.report(null, "服务器响应缺少 data");
                return null;
            }
            return data;
        }

        // With neither flag set, a non-blank message is the result. Otherwise a string data value
        // is returned, and any other data yields the empty string.
        if (StringUtils.isBlank(message)) {
            Object data = root.opt("data");
            if (data instanceof String) {
                return (String) data;
            }
            return "";
        }
        return message;
    }

    /**
     * 解析回复列表（articles + pager）。
     *
     * 页序号规则：
     * - 倒序时为 totalPages - currentPage + 1，分页信息不可用时为 null
     * - 否则为当前页
     */
    public ArticlePage parseArticleList(Object data, int currentPageHint, int pageSizeHint, boolean hideTopBadge) {
        // A null data argument throws here; a non-object value is reported and gives null instead.
        data.getClass();
        JSONObject root = (data instanceof JSONObject) ? (JSONObject) data : null;
        if (root == null) {
            ErrorReporter.report(null, "回复列表格式异常");
            return null;
        }

        // The articles array is mandatory, while pager and topic are optional and only enrich the
        // result.
        JSONArray articles = root.optJSONArray("articles");
        if (articles == null) {
            ErrorReporter.report(null, "回复列表缺少 articles");
            return null;
        }

        JSONObject pager = root.optJSONObject("pager");
        // The current page is read from pager.currentPage, then pager.page, then the caller's
        // hint, so it is never null past this point.
        Integer currentPage = (pager != null) ? JsonUtils.optInteger(pager, "currentPage") : null;
        if (currentPage == null) {
            currentPage = (pager != null) ? JsonUtils.optInteger(pager, "page") : null;
        }
        if (currentPage == null) {
            currentPage = currentPageHint;
        }

        // totalPages is read from pager.totalPages, then pager.total, and stays null when the
        // pager gives neither.
        Integer totalPages = (pager != null) ? JsonUtils.optInteger(pager, "totalPages") : null;
        if (totalPages == null) {
            totalPages = (pager != null) ? JsonUtils.optInteger(pager, "total") : null;
        }

        Integer baseFloor = null;
        // When counting in reverse, both a known total and an in-range page are required. For
        // example, totalPages 5 and currentPage 2 give 4, while currentPage 0 or 6 leave baseFloor
        // null even though pager data exists.
        if (hideTopBadge) {
            if (totalPages != null) {
                int totalPagesValue = totalPages;
                if (currentPage > 0 && currentPage <= totalPagesValue) {
                    baseFloor = totalPagesValue - currentPage + 1;
                }
            }
        } else {
            baseFloor = currentPage;
        }

        List<TopicItem> articleList = new ArrayList<>();
        // Every article on the page receives the same baseFloor and totalPages, so per-item
        // numbering is left to TopicItem.
        for (JSONObject article : JsonUtils.objects(articles)) {
            articleList.add(parseArticle(article, baseFloor, totalPages));
        }

        Integer page = currentPage;
        Integer pageSize = null;
        Integer total = null;
        Integer totalItems = null;
        // The pager is read a second time for PagerInfo. page resolves to the same value as
        // currentPage, and pageSize falls back to the hint only when a pager exists; without a
        // pager, pageSize, total and totalItems stay null.
        if (pager != null) {
            page = JsonUtils.optInteger(pager, "currentPage");
            if (page == null) {
                page = JsonUtils.optInteger(pager, "page");
            }
            if (page == null) {
                page = currentPage;
            }

            pageSize = JsonUtils.optInteger(pager, "pageSize");
            if (pageSize == null) {
                pageSize = JsonUtils.optInteger(pager, "size");
            }
            if (pageSize == null) {
                pageSize = pageSizeHint;
            }

            total = JsonUtils.optInteger(pager, "totalPages");
            if (total == null) {
                total = JsonUtils.optInteger(pager, "total");
            }
            totalItems = JsonUtils.optInteger(pager, "totalItems");
            if (totalItems == null) {
                totalItems = JsonUtils.optInteger(pager, "items");
            }
        }

        boolean hasMore;
        if (pager != null) {
            PagerInfo tempInfo = new PagerInfo(page, pageSize, total, totalItems);
            // PagerInfo decides only when it has a total page or item count. Otherwise a non-empty
            // page is taken to mean more may follow, so the first empty page ends paging.
            if (tempInfo.getTotalItems() != null || tempInfo.getTotalPages() != null) {
                hasMore = tempInfo.hasMore();
            } else {
                hasMore = !articleList.isEmpty();
            }
        } else {
            hasMore = !articleList.isEmpty();
        }

        Integer availables = null;
        JSONObject topic = root.optJSONObject("topic");
        if (topic != null) {
            Number value = JsonUtils.optInteger(topic, "availables");
            if (value != null) {
                // The reported count is reduced by one and clamped at zero. For example, 3 gives
                // 2, and both 1 and 0 give 0.
                availables = RangeUtils.coerceAtLeast(value.intValue() - 1, 0);
            }
        }

        Integer pageCount = null;
        if (totalPages != null) {
            // A known page total is clamped to at least 1, so a total of 0 becomes 1, while an
            // unknown total stays null.
            pageCount = RangeUtils.coerceAtLeast(totalPages, 1);
        }

        return new ArticlePage(articleList, hasMore, availables, pageCount);
    }

    /**
     * 解析单篇文章（JSON -> Domain）。
     *
     * 头像依次取 `account.avatarUrl`、`k3sUrl`、`account.k3sUrl`、`account.avatar` 中第一个非空值。
     */
    public TopicItem parseArticle(JSONObject articleJson, Integer baseFloor, Integer totalPages) {
        JSONObject account = articleJson.optJSONObject("account");
        if (account == null) {
            // A missing account is replaced by an empty object so that the account lookups below
            // simply fall through to their fallbacks.
            account = new JSONObject();
        }

        String id = JsonUtils.getId(articleJson);
        String subject = normalizeText(JsonUtils.optString(articleJson, "subject"));
        String body = JsonUtils.optString(articleJson, "body");
        // The author is the first non-empty normalized value among account.name, the article's
        // accountId, account.id and account.nick.
        String author = TextUtils2.INSTANCE.normalize(JsonUtils.optString(account, "name"));
        if (author.length() <= 0) {
            author = TextUtils2.INSTANCE.normalize(JsonUtils.optString(articleJson, "accountId"));
        }
        if (author.length() <= 0) {
            author = TextUtils2.INSTANCE.normalize(JsonUtils.optString(account, "id"));
        }
        if (author.length() <= 0) {
            author = TextUtils2.INSTANCE.normalize(JsonUtils.optString(account, "nick"));
        }
        String authorName = author;
        // The nick is read on its own, so it can match authorName when the name fallbacks were all
        // empty.
        String authorNick = TextUtils2.INSTANCE.normalize(JsonUtils.optString(account, "nick"));

        String avatarEntry = TextUtils2.INSTANCE.normalize(JsonUtils.optString(account, "avatarUrl"));
        if (avatarEntry.length() <= 0) {
            avatarEntry = TextUtils2.INSTANCE.normalize(JsonUtils.optString(articleJson, "k3sUrl"));
        }
        if (avatarEntry.length() <= 0) {
            avatarEntry = TextUtils2.INSTANCE.normalize(JsonUtils.optString(account, "k3sUrl"));
        }
        if (avatarEntry.length() <= 0) {
            avatarEntry = TextUtils2.INSTANCE.normalize(JsonUtils.optString(account, "avatar"));
        }
        // The chosen avatar goes through normalizeUrl, which keeps an empty value empty when no
        // source had one.
        String entry = normalizeUrl(avatarEntry);

        // A missing postTime reads as 0, and normalizeTimestamp leaves 0 unchanged.
        long postTime = normalizeTimestamp(articleJson.optLong("postTime"));
        Integer topicOrder = JsonUtils.optInteger(articleJson, "topicOrder");
        // Only a status of exactly 1 counts as true; a missing status reads as 0 and gives false.
        boolean status = articleJson.optInt("status") == 1;

        List<Attachment> attachments = parseAttachments(articleJson);
        int renderType = articleJson.optInt("renderType");

        List<LikeItem> likes = new ArrayList<>();
        for (JSONObject likeJson : JsonUtils.objects(articleJson.optJSONArray("likes"))) {
            JSONObject likeAccount = likeJson.optJSONObject("account");
            String likeId = JsonUtils.getId(likeJson);

            // A like's author is accountName, then the nested account's name, then its nick. An
            // absent account contributes empty strings, so the author can end up empty.
            String likeAuthor = TextUtils2.INSTANCE.normalize(JsonUtils.optString(likeJson, "accountName"));
            if (likeAuthor.length() <= 0) {
                String name = TextUtils2.INSTANCE.normalize(likeAccount != null ? JsonUtils.optString(likeAccount, "name") : "");
                if (name.length() <= 0) {
                    name = TextUtils2.INSTANCE.normalize(likeAccount != null ? JsonUtils.optString(likeAccount, "nick") : "");
                }
                likeAuthor = name;
            }

            String content = TextUtils2.INSTANCE.normalize(JsonUtils.optString(likeJson, "body"));
            int score = likeJson.optInt("score");

            likes.add(new LikeItem(
                    likeId,
                    likeAuthor,
                    content,
                    score,
                    normalizeTimestamp(likeJson.optLong("time"))
            ));
        }

        // The article-level gender takes precedence over the account's, and both may be absent,
        // leaving null.
        Integer gender = JsonUtils.optInteger(articleJson, "gender");
        if (gender == null) {
            gender = JsonUtils.optInteger(account, "gender");
        }

        Object cityRaw = articleJson.opt("city");
        // Only JSON strings are kept for city and country; numbers, JSON null or missing keys all
        // become the empty string.
        String city = (cityRaw instanceof String) ? (String) cityRaw : null;
        if (city == null) {
            city = "";
        }

        Object countryRaw = articleJson.opt("country");
        String country = (countryRaw instanceof String) ? (String) countryRaw : null;
        if (country == null) {
            country = "";
        }

        // The id prefers account.id over the article's accountId, the reverse of the name chains
        // above, and a blank result becomes null rather than "".
        String accountId = JsonUtils.optString(account, "id");
        if (StringUtils.isBlank(accountId)) {
            accountId = JsonUtils.optString(articleJson, "accountId");
        }
        if (StringUtils.isBlank(accountId)) {
            accountId = null;
        }

        // The name chain mirrors the author chain but stops before nick, so it can be empty where
        // authorName is not.
        String accountName = TextUtils2.INSTANCE.normalize(JsonUtils.optString(account, "name"));
        if (accountName.length() <= 0) {
            accountName = TextUtils2.INSTANCE.normalize(JsonUtils.optString(articleJson, "accountId"));
        }
        if (accountName.length() <= 0) {
            accountName = TextUtils2.INSTANCE.normalize(JsonUtils.optString(account, "id"));
        }

        return new TopicItem(
                id,
                subject,
                body,
                authorName,
                authorNick,
                entry,
                postTime,
                topicOrder,
                status,
                attachments,
                renderType,
                likes,
                gender,
                city,
                country,
                accountId,
                accountName,
                null,
                baseFloor,
                totalPages,
                131072,
                null
        );
    }

    public List<Attachment> parseAttachments(JSONObject articleJson) {
        ArrayList<Attachment> result = new ArrayList<>();

        // Entries without a non-blank id are skipped entirely and add nothing to the result.
        for (JSONObject entry : JsonUtils.objects(articleJson.optJSONArray("attachments"))) {
            String id = JsonUtils.optString(entry, "id");
            if (StringUtils.isBlank(id)) {
                id = null;
            }
            if (id == null) {
                continue;
            }

            String ks3Url = JsonUtils.optString(entry, "ks3Url");
            String cdnUrl = JsonUtils.optString(entry, "cdnUrl");
            String directUrl = JsonUtils.optString(entry, "url");

            // The primary source is the first non-empty value among ks3Url, cdnUrl and url. If
            // normalizeUrl leaves it empty, the attachment is dropped.
            String rawUrl = TextUtils2.INSTANCE.normalize(ks3Url);
            if (rawUrl.length() <= 0) {
                rawUrl = TextUtils2.INSTANCE.normalize(cdnUrl);
            }
            if (rawUrl.length() <= 0) {
                rawUrl = TextUtils2.INSTANCE.normalize(directUrl);
            }

            String url = normalizeUrl(rawUrl);
            if (url.length() == 0) {
                continue;
            }

            String name = TextUtils2.INSTANCE.normalize(JsonUtils.optString(entry, "name"));
            // An attachment with no usable name falls back to its id.
            if (name.length() == 0) {
                name = id;
            }

            String type = TextUtils2.INSTANCE.normalize(JsonUtils.optString(entry, "type"));

            // All three source fields are gathered again, including the one already chosen as
            // primary. The filtering step below removes duplicates of the primary.
            List<String> rawSrc = ArrayLists.listOf(new String[]{
                    JsonUtils.optString(entry, "ks3Url"),
                    JsonUtils.optString(entry, "cdnUrl"),
                    JsonUtils.optString(entry, "url")
            });

            JSONArray alternateUrls = entry.optJSONArray("alternateUrls");
            List<String> parsedAlternateUrls;
            if (alternateUrls != null) {
                parsedAlternateUrls = new ArrayList<>();
                // Every index from 0 up to length minus 1 is read with optString, so non-string
                // elements are converted to text rather than skipped.
                for (Iterator<Integer> it = RangeUtils.until(0, alternateUrls.length()).iterator(); it.hasNext(); ) {
                    parsedAlternateUrls.add(alternateUrls.optString(((IntIterator) it).nextInt()));
                }
            } else {
                parsedAlternateUrls = null;
            }
            if (parsedAlternateUrls == null) {
                parsedAlternateUrls = ArrayLists.emptyList();
            }

            Collection src = CollectionOps.plus(rawSrc, parsedAlternateUrls);
            ArrayList<String> rawUrls = new ArrayList<>();
            for (Iterator<String> it = src.iterator(); it.hasNext(); ) {
                rawUrls.add(normalizeUrl(it.next()));
            }

            // 其余地址去掉空值和主地址后去重
            Collection filteredUrls = new ArrayList();
            for (String item : rawUrls) {
                if (!StringUtils.isBlank(item) && !ObjectEquality.areEqual(item, url)) {
                    filteredUrls.add(item);
                }
            }
            List<String> extraUrls = CollectionOps.distinct((Iterable) filteredUrls);
            result.add(new Attachment(id, name, type, url, extraUrls));
        }

        return result;
    }

    public Board parseBoard(JSONObject boardData) {
        String boardId = JsonUtils.optString(boardData, "id");
        // The board id falls back to wapID when id is blank.
        if (StringUtils.isBlank(boardId)) {
            boardId = JsonUtils.optString(boardData, "wapID");
        }

        String boardTitle = JsonUtils.optString(boardData, "title");
        // The display name is the title, or else the name, converted from HTML to text; the raw
        // name is also kept unconverted as the second string.
        if (StringUtils.isBlank(boardTitle)) {
            boardTitle = JsonUtils.optString(boardData, "name");
        }
        String boardName = normalizeText(boardTitle);

        String boardExpName = JsonUtils.optString(boardData, "name");
        Integer boardAccessScore = JsonUtils.optInteger(boardData, "accessScore");

        return new Board(
                boardId,
                boardName,
                boardExpName,
                boardAccessScore,
                false,
                16,
                null
        );
    }

    /**
     * 将后端的 HTML 富文本字段转换为纯文本。
     */
    public String normalizeText(String raw) {
        return HtmlParser.parse(raw).text();
    }

    public String normalizeUrl(String raw) {
        // A null argument throws here; otherwise the value is trimmed by TextUtils2 before the
        // scheme checks.
        raw.getClass();
        String trimmed = TextUtils2.INSTANCE.normalize(raw);
        if (StringsKt.startsWith(trimmed, "https://", false)) {
            return trimmed;
        }
        if (StringsKt.startsWith(trimmed, "http://", false)) {
            return "https://" + StringUtils.removePrefix(trimmed, "http://");
        }
        if (StringsKt.startsWith(trimmed, "//", false)) {
            return "https:" + trimmed;
        }
        if (trimmed.length() == 0) {
            return "";
        }
        // A non-empty relative path has its leading slashes removed and is appended to a fixed
        // site base URL, so "/f/1" and "f/1" give the same result.
        return "https://www.newsmth.net/" + StringUtils.trimStart(trimmed, '/');
    }

    /**
     * 秒级时间戳转换为毫秒。
     */
    public long normalizeTimestamp(long raw) {
        // Values from 1 up to 10000000000 are multiplied by 1000, so 1700000000 becomes
        // 1700000000000. Zero, negative values and larger values are returned unchanged.
        return (1 <= raw && raw < 10000000001L) ? raw * 1000L : raw;
    }

    public FeedTopic parseTopic(JSONObject json) {
        TopicItem article = null;
        JSONObject articleJson = json.optJSONObject("article");
        if (articleJson != null) {
            // A nested article is parsed without floor or page information, since a topic preview
            // has no page context.
            article = parseArticle(articleJson, null, null);
        }

        JSONObject board = json.optJSONObject("board");
        // The board comes from the top level, then from article.board, and otherwise from an empty
        // object, which leaves parseBoard's fields blank or null.
        if (board == null) {
            JSONObject articleJson2 = json.optJSONObject("article");
            JSONObject nested = articleJson2 != null ? articleJson2.optJSONObject("board") : null;
            if (nested == null) {
                nested = new JSONObject();
            }
            board = nested;
        }

        Board boardInfo = parseBoard(board);
        String id = JsonUtils.getId(json);
        String subject = article != null ? article.getSubject() : null;
        // The article's subject is preferred; the topic's own HTML subject is used only when the
        // article is missing or its subject is blank.
        if (subject == null || StringUtils.isBlank(subject)) {
            subject = normalizeText(JsonUtils.optString(json, "subject"));
        }
        // A missing availables defaults to 1 and so yields 0 after subtracting one; negative
        // results are clamped to 0 when passed to FeedTopic.
        int availables = json.optInt("availables", 1) - 1;
        Long articleTime = article != null ? article.getPostTime() : null;
        // The update time is the article's post time when positive, and otherwise flushTime
        // converted to milliseconds.
        long updateTime = (articleTime != null && articleTime.longValue() > 0L)
                ? articleTime
                : normalizeTimestamp(json.optLong("flushTime"));
        Object favorRaw = json.opt("fav");
        // fav is kept only when it is a JSON boolean; any other value becomes null.
        Boolean favor = (favorRaw instanceof Boolean) ? (Boolean) favorRaw : null;
        // The last activity time always comes from flushTime and is passed as null unless it is
        // positive.
        Long lastActivityTime = normalizeTimestamp(json.optLong("flushTime"));

        return new FeedTopic(
                id,
                subject,
                boardInfo,
                article,
                RangeUtils.coerceAtLeast(availables, 0),
                updateTime,
                favor,
                lastActivityTime.longValue() > 0 ? lastActivityTime : null,
                null,
                null,
                null,
                null,
                null,
                7936,
                null
        );
    }

    /**
     * 解析帖子列表项，并基于首帖数据补全预览文本。
     */
    public FeedTopic parseTopicWithState(JSONObject data) {
        // The topic is parsed first, then copied with a preview built from the first article's
        // body. The preview is null when the topic carries no article.
        FeedTopic result = parseTopic(data);
        TopicItem first = result.getArticle();
        return FeedTopic.copy(
                result,
                null,
                null,
                null,
                null,
                0,
                0,
                null,
                null,
                first != null ? PostTextParser.normalizeTextWithDefaults(PostTextParser.INSTANCE, first.getBody(), null, 2, null) : null,
                null,
                null,
                null,
                null,
                7935,
                null
        );
    }

    /**
     * 解析帖子列表（topics 字段），并补齐首帖预览。
     */
    public List<FeedTopic> parseTopicList(Object data) {
        // A null argument throws here, while a non-object value or a missing topics array is
        // reported and gives null.
        data.getClass();
        JSONObject root = (data instanceof JSONObject) ? (JSONObject) data : null;
        if (root == null) {
            ErrorReporter.report(null, "帖子列表格式异常");
            return null;
        }

        JSONArray topics = root.optJSONArray("topics");
        if (topics == null) {
            ErrorReporter.report(null, "帖子列表缺少 topics");
            return null;
        }

        ArrayList<FeedTopic> result = new ArrayList<>();
        // Every object in the topics array becomes one FeedTopic in array order.
        for (JSONObject json : JsonUtils.objects(topics)) {
            result.add(parseTopicWithState(json));
        }
        return result;
    }

    /**
     * 解析上传凭证：支持 `{"code": ..., "data": "<uploadToken>"}` 包装、`{"data": "..."}`、
     * JSON 字符串或原始文本；结果为空时上报格式异常。
     */
    public String parseUploadToken(String rawData) {
        // The value is normalized first, and its leading character decides which format is
        // assumed.
        String token = TextUtils2.INSTANCE.normalize(rawData);
        if (StringsKt.startsWith(token, "{", false)) {
            JSONObject obj;
            try {
                obj = new JSONObject(token);
            } catch (Exception ignored) {
                // An object that fails to parse is reported and null is returned right away,
                // skipping the final check.
                ErrorReporter.report(null, "上传凭证响应格式异常");
                return null;
            }

            if (obj.has("code")) {
                // Mask 6 turns this into a requireData call, so the code must be 1 and data must
                // be present. For example, {"code":1,"data":"abc"} gives "abc". A non-string data
                // or a failed unwrap leaves token null, which then reaches the final report.
                Object unwrapped = unwrapResponseWithDefaults(this, token, false, false, 6, null);
                token = (unwrapped instanceof String) ? (String) unwrapped : null;
            } else {
                Object raw = obj.opt("data");
                // Without a code key, only a string data value is accepted.
                token = (raw instanceof String) ? (String) raw : null;
            }
        } else if (StringsKt.startsWith(token, "\"", false)) {
            try {
                // A quoted JSON string is decoded, so the text "\"abc\"" gives abc; malformed
                // quoting gives null.
                Object parsed = new JSONTokener(token).nextValue();
                token = (parsed instanceof String) ? (String) parsed : null;
            } catch (Exception ignored) {
                token = null;
            }
        } else if (StringsKt.startsWith(token, "[", false) || StringsKt.startsWith(token, "<", false)) {
            // Arrays and text starting with "<" are rejected, while any other text is taken as the
            // token itself.
            token = null;
        }
        // Emptiness is judged on the normalized value, but the token is returned as it stands, so
        // a decoded token keeps any surrounding spaces.
        if (token != null && TextUtils2.INSTANCE.normalize(token).length() > 0) {
            return token;
        }
        ErrorReporter.report(null, "上传凭证响应格式异常");
        return null;
    }
}
