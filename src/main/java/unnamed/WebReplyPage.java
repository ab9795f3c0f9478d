/*
 * Parses a board reply listing page into three results: the set of linked article IDs, a map from
 * article ID to post time in epoch milliseconds, and the highest linked page number. parse first
 * strips comments, scripts and styles. It then reads the p parameter of every same-origin link to
 * find the last page, and scans each li > .nav item for article links and the first timestamp in
 * its text. It scans the whole page for article links only when no nav item yields an ID.
 * getTimeRange reads the stored times back to report the earliest and latest post.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;
import org.jsoup.nodes.Element;

public final class WebReplyPage {
    public static final Companion Companion = new Companion(null);

    public static final int PAGE_SIZE = 8;

    public final Set<Long> articleIDs;
    public final Map<Long, Long> times;
    /**
     * At least 1 when produced by parse, which uses 1 when no page link is found.
     */
    public final int lastPage;

    public WebReplyPage(Set<Long> articleIDs, Map<Long, Long> times, int lastPage) {
        this.articleIDs = articleIDs;
        this.times = times;
        this.lastPage = lastPage;
    }

    public final Set<Long> getArticleIDs() {
        return this.articleIDs;
    }

    public final Map<Long, Long> getTimes() {
        return this.times;
    }

    public final int getLastPage() {
        return this.lastPage;
    }

    /**
     * Positional accessors that return the same values as the getters.
     */
    public final Set<Long> component1() {
        return this.articleIDs;
    }

    public final Map<Long, Long> component2() {
        return this.times;
    }

    public final int component3() {
        return this.lastPage;
    }

    // Each set bit of mask takes the matching value from page instead of the argument
    public static WebReplyPage copy(WebReplyPage page, Set articleIDs, Map times, int lastPage, int mask, Object marker) {
        if ((mask & 1) != 0) {
            articleIDs = page.getArticleIDs();
        }

        if ((mask & 2) != 0) {
            times = page.getTimes();
        }

        if ((mask & 4) != 0) {
            lastPage = page.getLastPage();
        }

        return page.copy(articleIDs, times, lastPage);
    }

    /**
     * Passes the given collections on as they are, without copying them.
     */
    public final WebReplyPage copy(Set<Long> articleIDs, Map<Long, Long> times, int lastPage) {
        return new WebReplyPage(articleIDs, times, lastPage);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the ID set and the time map by content and lastPage by value, in line with
        // hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof WebReplyPage)) {
            return false;
        } else {
            WebReplyPage page = (WebReplyPage)other;
            if (!Intrinsics.areEqual(this.articleIDs, page.articleIDs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.times, page.times)) {
                return false;
            } else {
                return this.lastPage == page.lastPage;
            }
        }
    }

    // Earliest and latest post time, or null when there are no articles or one of them has no time
    public final Pair<Long, Long> getTimeRange() {
        if (!this.articleIDs.isEmpty()) {
            for (Long id : this.articleIDs) {
                if (!this.times.containsKey(id)) {
                    return null;
                }
            }
            // Min and max run over every value in times, not only the values for articleIDs: times
            // of 100 for ID 5 and 300 for ID 7 give the pair 100, 300.
            Long earliest = (Long) CollectionOps.minOrNull(this.times.values());
            Long latest = (Long) CollectionOps.maxOrNull(this.times.values());
            return new Pair<>(earliest, latest);
        }
        return null;
    }

    @Override
    public int hashCode() {
        return (this.articleIDs.hashCode() * 31 + this.times.hashCode()) * 31 + this.lastPage;
    }

    @Override
    public String toString() {
        return "WebReplyPage(articleIDs=" + this.articleIDs + ", times=" + this.times + ", lastPage=" + this.lastPage + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Collects article IDs linked from root, either as /article/<board>/post/<id> paths or as "s" query values
        public static final Set<Long> parseArticleIds(HttpUrl baseUrl, String board, Element root) {
            // Each href is resolved against baseUrl so relative links count; a link that cannot be
            // resolved gives null and is skipped.
            ArrayList links = root.select("a[href]");
            Collection<Long> ids = new ArrayList<>();
            int size = links.size();
            for (int i = 0; i < size; i++) {
                String href = ((Element) links.get(i)).attr("href");
                HttpUrl url = baseUrl.resolve(href);
                Long id = null;
                // Accepts only the one fixed mobile host, on the default port for the link's
                // scheme, with no user name or password.
                if (url != null && Intrinsics.areEqual(url.host(), "m.newsmth.net") && url.port() == (url.isHttps() ? 443 : 80) && url.encodedUsername().length() <= 0 && url.encodedPassword().length() <= 0) {
                    List<String> pathSegments = url.pathSegments();
                    Long x;
                    // The path form needs exactly four segments and matches the board ignoring
                    // case, so article/Foo/post/123 with board foo yields 123.
                    if (pathSegments.size() == 4 && Intrinsics.areEqual(pathSegments.get(0), "article") && StringsKt.equals(pathSegments.get(1), board, true) && Intrinsics.areEqual(pathSegments.get(2), "post")) {
                        x = StringsKt.toLongOrNull(pathSegments.get(3));
                        // Zero, negative and non-numeric values are dropped.
                        if (x != null && x > 0L) {
                            id = x;
                        }
                    } else if (Intrinsics.areEqual(url.scheme(), baseUrl.scheme())) {
                        String query = url.queryParameter("s");
                        if (query != null) {
                            x = StringsKt.toLongOrNull(query);
                            if (x != null && x > 0L) {
                                id = x;
                            }
                        }
                    }
                }

                if (id != null) {
                    ids.add(id);
                }
            }

            // Duplicate IDs collapse into one entry.
            return CollectionOps.toSet(ids);
        }

        public final WebReplyPage parse(String html, HttpUrl baseUrl, String board) {
            // Removing comments first keeps links and dates inside them from being counted; (?s)
            // lets one comment span several lines.
            html = (new Regex("(?s)<!--.*?-->")).replace(html, "");
            Element root = HtmlParser.parse(html);
            root.select("script,style").remove();

            ArrayList links = root.select("a[href]");
            Collection<Integer> pages = new ArrayList<>();
            int size = links.size();
            for (int i = 0; i < size; i++) {
                String href = ((Element) links.get(i)).attr("href");
                HttpUrl url = baseUrl.resolve(href);
                Integer page = null;
                if (url != null) {
                    // Only links with the same host, port and scheme as baseUrl and no credentials
                    // count as page links.
                    if (!Intrinsics.areEqual(url.host(), baseUrl.host()) || url.port() != baseUrl.port() || url.encodedUsername().length() != 0 || url.encodedPassword().length() != 0 || !Intrinsics.areEqual(url.scheme(), baseUrl.scheme())) {
                        url = null;
                    }

                    if (url != null) {
                        String query = url.queryParameter("p");
                        if (query != null) {
                            Integer number = StringsKt.toIntOrNull(query);
                            if (number != null && number > 0) {
                                page = number;
                            }
                        }
                    }
                }

                if (page != null) {
                    pages.add(page);
                }
            }

            Integer maxPage = (Integer) CollectionOps.maxOrNull(pages);
            // The largest positive p value wins, so links with p=2, p=5 and p=0 give 5; with no
            // page link the last page is 1.
            int lastPage = maxPage != null ? maxPage : 1;
            // Parses strictly in a fixed UTC+8 zone, so an out-of-range field such as month 13
            // throws instead of rolling over.
            DateFormat ftFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            ftFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            ftFormat.setLenient(false);
            Map<Long, Long> times = new LinkedHashMap<>();
            Set<Long> registered = new LinkedHashSet<>();

            ArrayList navs = root.select("li > .nav");
            int navCount = navs.size();
            for (int j = 0; j < navCount; j++) {
                Element nav = (Element) navs.get(j);
                Set<Long> ids = parseArticleIds(baseUrl, board, nav);
                // IDs are registered even when the item has no readable time, so they still appear
                // in articleIDs.
                registered.addAll(ids);
                // The lookarounds stop a match from starting or ending inside a longer run of
                // digits, and only the first match in the item is used.
                Regex ridFilter = new Regex("(?<![0-9])\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}(?![0-9])");
                String text = nav.text();
                MatchResult match = ridFilter.find(text, 0);
                String value = match != null ? match.getValue() : null;
                if (value != null) {
                    Object result;
                    try {
                        Date date = ftFormat.parse(value);
                        result = Outcome.of(date != null ? Long.valueOf(date.getTime()) : null);
                    } catch (Throwable e) {
                        result = Outcome.of(ResultKt.createFailure(e));
                    }

                    // A parse failure becomes null, which leaves the item's IDs without a time.
                    if (Outcome.isFailure(result)) {
                        result = null;
                    }

                    Long time = (Long) result;
                    if (time != null) {
                        // Every ID in the item gets the same time, and an ID that appears again in
                        // a later item takes that later time.
                        for (Long id : ids) {
                            times.put(id, time);
                        }
                    }
                }
            }

            // When no nav item yields an ID, the whole document is scanned instead. times is then
            // empty, so getTimeRange returns null for such a page.
            Set<Long> articleIDs = registered.isEmpty() ? parseArticleIds(baseUrl, board, root) : registered;
            return new WebReplyPage(articleIDs, times, lastPage);
        }

        public Companion() {
        }
    }
}
