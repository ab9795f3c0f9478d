/*
 * Turns a decoded search response into a SearchResult, choosing a path by the request's type. A
 * BOARDS request expects a JSON array of boards, ARTICLES expects an object with an articles
 * array, and any other type reads the object's accounts array. Items are parsed by
 * NewsmthJsonParser, PostTextParser and UserMapper; this code then fills gaps with fallbacks and
 * drops duplicates, keeping the first of each. A raw value or array of the wrong shape is reported
 * through ErrorReporter with a fixed message and yields null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchResultParser {
    /**
     * The class has no other fields, so this shared instance carries no state between calls.
     */
    public static final SearchResultParser INSTANCE = new SearchResultParser();

    /**
     * request is read before raw is inspected, so it must be non-null even for malformed input.
     * defaultStart and defaultSize matter only when an object response lacks start or size.
     */
    public final SearchResult parseSearchResponse(final Object raw, final SearchRequest request, final int defaultStart, final int defaultSize) {
        if (request.getType() == SearchType.BOARDS) {
            // A null raw value or any non-array value fails the instanceof test and reaches the
            // report below.
            final JSONArray array = (raw instanceof JSONArray) ? (JSONArray) raw : null;
            if (array != null) {
                final Iterable list = JsonUtils.toIterable(array);
                final NewsmthJsonParser instance = NewsmthJsonParser.INSTANCE;
                final ArrayList list2 = new ArrayList(mw3.d0(list, 10));
                for (JSONObject boardJson : (Iterable<JSONObject>) list) {
                    list2.add(instance.parseBoard(boardJson));
                }
                // keep the first board per id
                final HashSet set = new HashSet();
                final ArrayList list3 = new ArrayList();
                final int size = list2.size();
                for (int index = 0; index < size; index++) {
                    final Object next = list2.get(index);
                    // set.add returns false for an id already seen. For example, boards with ids
                    // a, b, a keep only the first two, in their original order.
                    if (set.add(((Board) next).getId())) {
                        list3.add(next);
                    }
                }
                // With start 0 and both size and total equal to the kept count, a board search is
                // reported as one page holding every result.
                return new SearchResult(null, list3, null, 0, list3.size(), list3.size(), 0, 77, null);
            }
            ErrorReporter.report(null, "\u7248\u9762\u641c\u7d22\u683c\u5f0f\u5f02\u5e38");
            return null;
        }
        // Article and account searches need a JSON object; a null raw value or an array ends at
        // the report at the bottom.
        final JSONObject jsonObject = (raw instanceof JSONObject) ? (JSONObject) raw : null;
        if (jsonObject != null) {
            final List accounts;
            final List articles;
            if (request.getType() == SearchType.ARTICLES) {
                final JSONArray array2;
                // isNull is true both for a missing key and for an explicit JSON null, and both
                // count as zero results. A present value that is not an array makes optJSONArray
                // return null, which fails the whole response.
                if (jsonObject.isNull("articles")) {
                    array2 = new JSONArray();
                } else {
                    array2 = jsonObject.optJSONArray("articles");
                    if (array2 == null) {
                        ErrorReporter.report(null, "\u641c\u7d22\u54cd\u5e94 articles \u683c\u5f0f\u5f02\u5e38");
                        return null;
                    }
                }
                final Iterable list4 = JsonUtils.toIterable(array2);
                final ArrayList list5 = new ArrayList(mw3.d0(list4, 10));
                for (JSONObject jsonObject2 : (Iterable<JSONObject>) list4) {
                    final NewsmthJsonParser instance = NewsmthJsonParser.INSTANCE;
                    final TopicItem article = NewsmthJsonParser.parseArticleWithDefaults(instance, jsonObject2, null, null, 6, null);
                    final JSONObject optJSONObject = jsonObject2.optJSONObject("topic");
                    // The board is taken from the article object first and from its topic second.
                    // If neither has one, jsonObject3 stays null and the default board below is
                    // used.
                    JSONObject jsonObject3 = jsonObject2.optJSONObject("board");
                    if (jsonObject3 == null) {
                        jsonObject3 = (optJSONObject != null) ? optJSONObject.optJSONObject("board") : null;
                    }
                    // topic id: the article's topicId, else the topic's id, else the article's own id
                    String rawId = JsonUtils.getString(jsonObject2, "topicId");
                    String fallbackSubject = "";
                    // Trace: a topicId for which p9n.O3 holds, plus a topic id t9 for which it
                    // does not, gives rawId t9. With no topic object, rawId becomes "" and, if
                    // p9n.O3 holds for that, article.getId().
                    if (p9n.O3(rawId)) {
                        if (optJSONObject != null) {
                            rawId = JsonUtils.getString(optJSONObject, "id");
                        } else {
                            rawId = null;
                        }
                        if (rawId == null) {
                            rawId = "";
                        }
                        if (p9n.O3(rawId)) {
                            rawId = article.getId();
                        }
                    }
                    String subject = article.getSubject();
                    if (p9n.O3(subject)) {
                        final String topicSubject;
                        if (optJSONObject != null) {
                            topicSubject = JsonUtils.getString(optJSONObject, "subject");
                        } else {
                            topicSubject = null;
                        }
                        if (topicSubject != null) {
                            fallbackSubject = topicSubject;
                        }
                        // fallbackSubject starts as "" and is replaced only by a non-null topic
                        // subject, so normalizeText never receives null here. If its result still
                        // meets p9n.O3, a fixed string is used instead.
                        subject = instance.normalizeText(fallbackSubject);
                        if (p9n.O3(subject)) {
                            subject = "\u65e0\u6807\u9898";
                        }
                    }
                    Board defaultBoard;
                    // A present board object that parseBoard turns into null is treated like a
                    // missing one. The request's default board is used, or else a fixed board with
                    // id search.
                    if (jsonObject3 == null || (defaultBoard = instance.parseBoard(jsonObject3)) == null) {
                        defaultBoard = request.getDefaultBoard();
                        if (defaultBoard == null) {
                            defaultBoard = new Board("search", "\u641c\u7d22", null, null, false, 28, null);
                        }
                    }
                    // The topic's availables value (1 when absent) minus one goes to bzi.u with 0.
                    // For example, availables 5 passes 4, and with no topic object 0 is passed.
                    final int coerceAtLeast = bzi.u(optJSONObject != null ? optJSONObject.optInt("availables", 1) - 1 : 0, 0);
                    final long timestamp = article.getTimestamp();
                    // last activity: the topic's flush time, else the article's timestamp
                    Long n2 = instance.normalizeTimestamp(optJSONObject != null ? optJSONObject.optLong("flushTime") : 0L);
                    if (n2.longValue() <= 0L) {
                        n2 = null;
                    }
                    // The article timestamp is also kept only when positive, so n2 may end up null
                    // while timestamp still carries the raw article value.
                    if (n2 == null) {
                        n2 = article.getTimestamp();
                        if (n2.longValue() <= 0L) {
                            n2 = null;
                        }
                    }
                    final PostTextParser instance2 = PostTextParser.INSTANCE;
                    final String content = PostTextParser.normalizeTextWithDefaults(instance2, article.getContent(), null, 2, null);
                    list5.add(new FeedTopic(rawId, subject, defaultBoard, article, coerceAtLeast, timestamp, null, n2, content, null, null, null, null, 7680, null));
                }
                final HashSet set2 = new HashSet();
                final ArrayList list6 = new ArrayList();
                final int size = list5.size();
                for (int index = 0; index < size; index++) {
                    final Object next2 = list5.get(index);
                    // FeedTopic.getKey() decides what counts as a duplicate, and the first topic
                    // with each key keeps its position.
                    if (set2.add(((FeedTopic) next2).getKey())) {
                        list6.add(next2);
                    }
                }
                accounts = lw3.J();
                articles = list6;
            } else {
                final JSONArray array3;
                if (jsonObject.isNull("accounts")) {
                    array3 = new JSONArray();
                } else {
                    array3 = jsonObject.optJSONArray("accounts");
                    if (array3 == null) {
                        ErrorReporter.report(null, "\u641c\u7d22\u54cd\u5e94 accounts \u683c\u5f0f\u5f02\u5e38");
                        return null;
                    }
                }
                final Iterable list7 = JsonUtils.toIterable(array3);
                final UserMapper.Companion parser = UserMapper.Companion;
                final ArrayList list8 = new ArrayList(mw3.d0(list7, 10));
                for (JSONObject accountJson : (Iterable<JSONObject>) list7) {
                    list8.add(parser.parseAccount(accountJson));
                }
                // display name and login id fall back to each other
                final ArrayList list9 = new ArrayList(mw3.d0(list8, 10));
                final int size = list8.size();
                for (int index = 0; index < size; index++) {
                    // For example, a display name meeting p9n.O3 and a login id bob give bob for
                    // both fields. When both names meet the check, each takes the other's value
                    // and the profile is removed by the filter below.
                    final AccountProfile accountProfile = (AccountProfile) list8.get(index);
                    String s2 = accountProfile.getDisplayName();
                    if (p9n.O3(s2)) {
                        s2 = accountProfile.getLoginId();
                    }
                    String s3 = accountProfile.getLoginId();
                    if (p9n.O3(s3)) {
                        s3 = accountProfile.getDisplayName();
                    }
                    list9.add(AccountProfile.copyWithDefaults$default(accountProfile, s2, s3, null, null, null, null, null, null, 252, null));
                }
                final ArrayList list10 = new ArrayList();
                final int size1 = list9.size();
                for (int index = 0; index < size1; index++) {
                    final Object next3 = list9.get(index);
                    // After the swap above, a display name meets p9n.O3 only when both names did,
                    // so this drops exactly those profiles.
                    if (!p9n.O3(((AccountProfile) next3).getDisplayName())) {
                        list10.add(next3);
                    }
                }
                // keep the first account per case-insensitive login id
                final HashSet set3 = new HashSet();
                final ArrayList list11 = new ArrayList();
                final int size2 = list10.size();
                for (int index = 0; index < size2; index++) {
                    final Object next4 = list10.get(index);
                    final String loginId2 = ((AccountProfile) next4).getLoginId();
                    // Locale.ROOT makes the lowercasing independent of the default locale, so
                    // ADMIN and admin collide even on a device that uses Turkish casing rules.
                    final Locale root = Locale.ROOT;
                    final String lowered = loginId2.toLowerCase(root);
                    if (set3.add(lowered)) {
                        list11.add(next4);
                    }
                }
                articles = lw3.J();
                accounts = list11;
            }
            // A missing start or size falls back to the caller's default. A missing total falls
            // back to articles.size() plus accounts.size(), counted after deduplication.
            final Integer start = JsonUtils.getIntOrNull(jsonObject, "start");
            final Integer size = JsonUtils.getIntOrNull(jsonObject, "size");
            final Integer total = JsonUtils.getIntOrNull(jsonObject, "total");
            return new SearchResult(articles, null, accounts,
                    start != null ? start.intValue() : defaultStart,
                    size != null ? size.intValue() : defaultSize,
                    total != null ? total.intValue() : articles.size() + accounts.size(), 0,
                    66, null);
        }
        // This is reached only for non-BOARDS types when raw is not a JSONObject.
        ErrorReporter.report(null, "\u641c\u7d22\u54cd\u5e94\u683c\u5f0f\u5f02\u5e38");
        return null;
    }
}
