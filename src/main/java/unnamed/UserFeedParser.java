/*
 * Turns a user feed JSON response into a UserFeed with the owner's profile, deduplicated feed
 * items, the current page and whether more follow. Each content entry is an article or a like
 * wrapping one; the article runs through ArticleListParser as a one-element "articles" array and
 * is re-keyed. Likes also get their own time and a caption. A content, pager or account field that
 * is present but of the wrong type makes parseUserFeed log and return null, while a missing or
 * JSON null one falls back to a default. parseAccount is shared with parseProfile.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public final class UserFeedParser {

    public static final UserFeedParser INSTANCE = new UserFeedParser();
    
    public static final int FIRST_PAGE = 0;

    /**
     * page is the requested page and is returned unchanged unless the pager reports its own;
     * userId goes into the parse context and the FeedSource id "user-<userId>".
     */
    public final UserFeed parseUserFeed(JSONObject payload, String userId, int page) {
        try {
            JSONArray contentArray;
            // isNull is also true when the key is missing, so no content yields an empty feed with
            // hasMore false.
            if (payload.isNull("content")) {
                contentArray = new JSONArray();
            } else {
                // optJSONArray gives null for a value that is not an array, such as an object or
                // string, and that aborts the whole parse.
                contentArray = payload.optJSONArray("content");
                if (contentArray == null) {
                    AppLogger.log(null, "用户动态响应 content 格式异常");
                    return null;
                }
            }
            Iterable contentItems = JsonUtils.asIterable(contentArray);

            List<FeedTopic> pageItems = new ArrayList<>();
            for (JSONObject entry : (Iterable<JSONObject>) contentItems) {
                // Entries wrapping an article are like activities; other entries are articles themselves.
                boolean isLikeActivity = entry.has("article") || entry.has("articleId");
                FeedTopic mainItem;
                // Any break out of this block leaves mainItem null, so that entry is skipped
                // instead of failing the page.
                build:
                {
                    JSONObject article;
                    if (isLikeActivity) {
                        article = entry.optJSONObject("article");
                        if (article == null) {
                            mainItem = null;
                            break build;
                        }
                    } else {
                        article = entry;
                    }
                    String scoreText = "";
                    if (isLikeActivity) {
                        // Only likes need a topic id: "topicId" on the article, else the id of its
                        // "topic" object, else empty; a blank result drops the like.
                        String topicId = JsonUtils.getString(article, "topicId");
                        if (StringUtils.isBlank(topicId)) {
                            JSONObject topic = article.optJSONObject("topic");
                            if (topic != null) {
                                topicId = JsonUtils.getString(topic, "id");
                            } else {
                                topicId = null;
                            }
                            if (topicId == null) {
                                topicId = "";
                            }
                        }
                        if (StringUtils.isBlank(topicId)) {
                            mainItem = null;
                            break build;
                        }
                    }
                    ArticleListParser articleParser = ArticleListParser.INSTANCE;
                    // Reuses the list parser by wrapping the single article as {"articles":
                    // [article]}; firstOrNull takes its only item, or null if the parser produced
                    // none, which drops the entry.
                    JSONObject articlesJson = new JSONObject().put("articles", new JSONArray().put(article));
                    FeedTopic parsed = CollectionsKt.firstOrNull(articleParser.parse(articlesJson,
                            new ArticleParseContext(userId, null, false, null,
                                    new FeedSource("user-" + userId, userId, null, null, false, 28, null), 14, null),
                            0, 1).getItems());
                    if (parsed != null) {
                        if (isLikeActivity) {
                            Number score = JsonUtils.getNumberInt(entry, "score");
                            String signedScore;
                            if (score != null) {
                                int scoreValue = score.intValue();
                                // Positive scores get an explicit sign: 3 gives "+3", while 0 and
                                // -2 stay "0" and "-2".
                                if (scoreValue > 0) {
                                    signedScore = "+" + scoreValue;
                                } else {
                                    signedScore = String.valueOf(scoreValue);
                                }
                            } else {
                                signedScore = null;
                            }
                            if (signedScore != null) {
                                scoreText = signedScore;
                            }
                            // The caption joins "Like <score>" and the trimmed body with " · ",
                            // dropping empty parts. "Like " trims to "Like", so the first part is
                            // never empty: score 3 with body "ok" gives "Like +3 · ok", while no
                            // score and an empty body gives "Like".
                            String[] parts = new String[2];
                            NewsmthJsonParser formatter = NewsmthJsonParser.INSTANCE;
                            String body = StringUtils.trim(formatter.normalizeText(JsonUtils.getString(entry, "body"))).toString();
                            String key = "like-" + JsonUtils.getString(entry, "id");
                            // The time comes from the like entry, not the article, so the item
                            // carries when the like happened.
                            long time = formatter.normalizeTimestamp(entry.optLong("time"));
                            parts[0] = StringUtils.trim("Like ".concat(scoreText)).toString();
                            parts[1] = body;
                            Iterable partList = CollectionsKt.listOf(parts);
                            Collection nonEmptyParts = new ArrayList<>();
                            for (Object part : partList) {
                                if (((String) part).length() > 0) {
                                    nonEmptyParts.add(part);
                                }
                            }
                            // Keyed "like-<entry id>", so a like and the same article listed
                            // plainly have different keys and both survive deduplication.
                            mainItem = FeedTopic.copy(parsed, null, null, null, null, 0, time, null, null,
                                    CollectionsKt.joinToString(nonEmptyParts, " \u00b7 ", "", "", -1, "...", null),
                                    null, key, null, null, 6879, null);
                        } else {
                            // Plain articles keep the parsed fields and get the key
                            // "article-<article id>".
                            mainItem = FeedTopic.copy(parsed, null, null, null, null, 0, 0L, null, null, null, null,
                                    "article-" + JsonUtils.getString(article, "id"), null, null, 7167, null);
                        }
                    } else {
                        mainItem = null;
                    }
                }
                if (mainItem != null) {
                    pageItems.add(mainItem);
                }
            }

            // Keeps the first item for each key in feed order; a later entry with the same key,
            // such as the same article listed twice, is dropped.
            List<FeedTopic> uniqueItems = new ArrayList<>();
            Set<Object> seen = new HashSet<>();
            Iterator<FeedTopic> iterator = pageItems.iterator();
            while (iterator.hasNext()) {
                FeedTopic next = iterator.next();
                if (seen.add(next.getKey())) {
                    uniqueItems.add(next);
                }
            }

            JSONObject pager;
            // The pager follows the same rule as content: missing or JSON null is allowed, and any
            // other non-object aborts.
            if (payload.isNull("pager")) {
                pager = null;
            } else {
                pager = payload.optJSONObject("pager");
                if (pager == null) {
                    AppLogger.log(null, "用户动态响应 pager 格式异常");
                    return null;
                }
            }
            Integer currentPage;
            // Page number: "page", else "currentPage", else the page argument.
            if (pager == null || (currentPage = JsonUtils.getNumberInt(pager, "page")) == null) {
                if (pager != null) {
                    currentPage = JsonUtils.getNumberInt(pager, "currentPage");
                } else {
                    currentPage = null;
                }
                if (currentPage != null) {
                    page = currentPage;
                }
            } else {
                page = currentPage;
            }

            Integer totalPages;
            // Each count has two accepted names: "total" or "totalPages" here, then "items" or
            // "totalItems", and "size" or "pageSize"; a count missing under both stays null.
            if (pager == null || (totalPages = JsonUtils.getNumberInt(pager, "total")) == null) {
                if (pager != null) {
                    totalPages = JsonUtils.getNumberInt(pager, "totalPages");
                } else {
                    totalPages = null;
                }
            }

            Integer totalItems;
            if (pager == null || (totalItems = JsonUtils.getNumberInt(pager, "items")) == null) {
                if (pager != null) {
                    totalItems = JsonUtils.getNumberInt(pager, "totalItems");
                } else {
                    totalItems = null;
                }
            }

            Integer pageSize;
            if (pager == null || (pageSize = JsonUtils.getNumberInt(pager, "size")) == null) {
                if (pager != null) {
                    pageSize = JsonUtils.getNumberInt(pager, "pageSize");
                } else {
                    pageSize = null;
                }
            }

            // More pages require a non-empty raw content array, and then any of three conditions:
            // no pager at all, page < totalPages, or page * pageSize < totalItems. Page 2 of size
            // 20 with 45 items gives 40 < 45, so there is more; page 3 gives 60, so there is not.
            // The long cast keeps the product from overflowing int. A pager with none of these
            // counts gives false.
            boolean hasMore = contentArray.length() > 0 && (pager == null
                    || totalPages != null && page < totalPages.intValue()
                    || totalItems != null && pageSize != null && (long) page * pageSize.intValue() < totalItems.intValue());

            JSONObject accountJson;
            if (payload.isNull("account")) {
                accountJson = null;
            } else {
                accountJson = payload.optJSONObject("account");
                if (accountJson == null) {
                    AppLogger.log(null, "用户动态响应 account 格式异常");
                    return null;
                }
            }
            UserProfile profile;
            if (accountJson != null) {
                AccountProfile account = UserMapper.Companion.parseAccount(accountJson);
                // An account with both name and id blank counts as no account and gives a null
                // profile; otherwise parseAccount parses it again into the full profile.
                if (StringUtils.isBlank(account.getName()) && StringUtils.isBlank(account.getId())) {
                    accountJson = null;
                }
                if (accountJson != null) {
                    profile = parseAccount(accountJson);
                } else {
                    profile = null;
                }
            } else {
                profile = null;
            }
            return new UserFeed(profile, uniqueItems, page, hasMore);
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, so failures from JSON access or the article
            // parser reach the caller as they were.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requires an "account" object. The profile's title is then taken from the payload's top-level
     * "title" rather than the account's, and is empty when that is missing or not a string.
     */
    public final UserProfile parseProfile(JSONObject payload) {
        JSONObject accountJson = payload.optJSONObject("account");
        String title = null;
        if (accountJson != null) {
            UserProfile profile = parseAccount(accountJson);
            Object titleValue = payload.opt("title");
            if (titleValue instanceof String) {
                title = (String) titleValue;
            }
            return UserProfile.copy(profile, null, null, null, null, null, null, null, null, null,
                    title == null ? "" : title, null, null, 3583, null);
        }
        AppLogger.log(null, "个人资料缺少 account");
        return null;
    }

    public final UserProfile parseAccount(JSONObject item) {
        AccountProfile account = UserMapper.Companion.parseAccount(item);
        String id = account.getId();

        // A blank id falls back to the name: blank id with name "x" gives id "x"; when both are
        // blank the check below logs and returns null.
        String displayId = StringUtils.isBlank(id)
                ? account.getName() : id;

        AccountProfile updatedAccount = AccountProfile.copy(account, displayId, null, null, null, null, null, null, null, 254, null);

        if (StringUtils.isBlank(updatedAccount.getId())) {
            AppLogger.log(null, "用户资料缺少用户名");
            return null;
        }

        Integer gender = JsonUtils.getNumberInt(item, "gender");
        Integer score = JsonUtils.getNumberInt(item, "score");
        Integer articleCount = JsonUtils.getNumberInt(item, "articleCount");
        Integer friendCount = JsonUtils.getNumberInt(item, "friendCount");
        Integer fansCount = JsonUtils.getNumberInt(item, "fansCount");

        Long createTime = parseTimestamp(item, "createTime");
        Long loginTime = parseTimestamp(item, "loginTime");

        Integer level = JsonUtils.getNumberInt(item, "level");

        // Non-string values here, numbers included, become empty strings rather than being
        // converted.
        Object title = item.opt("title");
        String titleText = title instanceof String ? (String) title : null;
        if (titleText == null) {
            titleText = "";
        }

        Object birthday = item.opt("birthday");
        String birthdayText = birthday instanceof String ? (String) birthday : null;
        if (birthdayText == null) {
            birthdayText = "";
        }

        Object mobile = item.opt("mobile");
        String mobileText = mobile instanceof String ? (String) mobile : null;
        if (mobileText == null) {
            mobileText = "";
        }

        return new UserProfile(updatedAccount, gender, score, articleCount, friendCount, fansCount,
                createTime, loginTime, level, titleText, birthdayText, mobileText);
    }

    /**
     * Reads a numeric timestamp; values up to 1e10 are taken as seconds and scaled to milliseconds.
     */
    public final Long parseTimestamp(JSONObject json, String key) {
        Object value = json.opt(key);
        Number number = null;

        // Only JSON numbers count; a numeric string such as "1700000000" gives null.
        if (value instanceof Number) {
            number = (Number) value;
        }
        if (number != null) {
            Double raw = Double.valueOf(number.doubleValue());
            // NaN and infinities give null instead of being cast to 0 or a long extreme.
            Double finite = Double.isFinite(raw) ? raw : null;
            if (finite != null) {
                double seconds = finite.doubleValue();
                // 1700000000 is not above 1e10, so it is taken as seconds and becomes
                // 1700000000000; 1700000000000 is above 1e10 and is kept as milliseconds.
                double millis = seconds > 1.0E10d ? seconds : seconds * 1000.0d;
                // Values outside the long range give null rather than the clamped value the cast
                // would produce.
                if (millis >= -9.223372036854776E18d && millis < 9.223372036854776E18d) {
                    return (long) millis;
                }
            }
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves without
        // a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
