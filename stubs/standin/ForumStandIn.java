// Stand-in for the forum's servers (the wap. and www. hosts the app calls) and the remote-config host (config.example), run on this machine.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One HTTPS server for every host: the app's client (HttpClients, setting smth.standin=localhost:PORT)
 * resolves the forum's and the config host's names here, so the Host header and the path pick the
 * route. A route is on(method, host, "/path/{var}", handler); the handler reads q.p(field) (query and
 * form), q.v(var) (path), q.wapUser() (kbs-key cookie; none gives code 403) or q.webUser()
 * (main[UTMPKEY] + main[UTMPUSERID] cookies; null = guest), and changes the state S, seeded from
 * forum.json. On wap.newsmth.net a returned value becomes {code:1,data:value} and a thrown Fail(code,
 * message) becomes {code,message}; on www.newsmth.net a Fail becomes {ajax_st:0,ajax_msg} on *.json
 * paths and a div.error page elsewhere. A Reply is sent as it is. Times are epoch seconds; pages count from 0.
 */
public final class ForumStandIn {
    static final String WAP = "wap.newsmth.net", WWW = "www.newsmth.net", CONFIG = "config.example";
    static final Path HOME = Path.of(System.getProperty("smth.standin.dir", "stubs/standin"));
    /** The state: users, sections (with boards), topics (with articles), mail, config, telemetry, uploads. */
    public static JSONObject S;
    static final Map<String, String> wapSessions = new HashMap<>(), webSessions = new HashMap<>();
    static final List<Object[]> routes = new ArrayList<>();
    static HttpsServer server;
    static int nextId;

    public interface Handler { Object handle(Req q) throws Exception; }

    /** A refusal the forum would give: a non-1 code on the JSON API, ajax_st 0 or div.error on the web site. */
    public static final class Fail extends Exception {
        final int code;
        public Fail(int code, String message) { super(message); this.code = code; }
    }

    public record Reply(int status, String type, byte[] body) {}

    /** Starts a fresh stand-in (state reloaded from forum.json) on a free local port and returns the port. */
    public static synchronized int start() throws Exception {
        if (server != null) server.stop(0);
        load();
        char[] pass = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(HOME.resolve("standin.p12"))) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ForumStandIn::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin"); t.setDaemon(true); return t; }));
        server.start();
        int port = server.getAddress().getPort();
        System.out.println("forum stand-in on port " + port + " (-Dsmth.standin=localhost:" + port + ")");
        return port;
    }

    public static void main(String[] args) throws Exception { start(); Thread.currentThread().join(); }

    /** Ends every session of [name], as the forum does when a login expires. */
    public static synchronized void expire(String name) {
        wapSessions.values().removeIf(name::equalsIgnoreCase);
        webSessions.values().removeIf(name::equalsIgnoreCase);
    }

    /** How many live sessions [name] holds on the WAP API, or with web on the web site. */
    public static synchronized long sessions(String name, boolean web) {
        return (web ? webSessions : wapSessions).values().stream().filter(name::equalsIgnoreCase).count();
    }

    static void load() throws Exception {
        S = new JSONObject(Files.readString(HOME.resolve("forum.json")));
        S.put("telemetry", new JSONArray()).put("uploads", new JSONObject());
        wapSessions.clear();
        webSessions.clear();
        nextId = 100000;
        for (JSONObject t : list(S, "topics")) {
            List<JSONObject> seeded = list(t.put("id", String.valueOf(++nextId)), "articles");
            t.put("articles", new JSONArray());
            for (JSONObject a : seeded) addArticle(t, a, now() - a.optLong("ago") * 60);
        }
        for (JSONObject m : list(S, "mail"))
            m.put("id", ++nextId).put("time", now() - m.optLong("ago") * 60).put("toBox", "inbox").put("fromBox", "outbox").put("read", false).remove("ago");
    }

    /** Gives [a] its id, time, subject ("Re: " + the topic's for a reply), attachment URLs and likes, and appends it to [t]. */
    public static JSONObject addArticle(JSONObject t, JSONObject a, long time) throws JSONException {
        JSONArray arts = t.optJSONArray("articles");
        String id = String.valueOf(++nextId);
        a.put("id", id).put("topicId", t.optString("id")).put("postTime", time).put("status", 0).remove("ago");
        for (String k : List.of("attachments", "likes")) if (!a.has(k)) a.put(k, new JSONArray());
        if (a.optString("subject").isEmpty()) a.put("subject", "Re: " + arts.optJSONObject(0).optString("subject"));
        int n = 0;
        for (JSONObject f : list(a, "attachments"))
            f.put("id", id + "-" + n).put("url", "https://www.newsmth.net/nForum/att/" + t.optString("board") + "/" + id + "/" + n++);
        for (JSONObject l : list(a, "likes")) {
            JSONObject u = user(l.optString("author"));
            l.put("id", ++nextId).put("accountName", u.optString("name")).put("account", new JSONObject().put("name", u.optString("name")).put("nick", u.optString("nick"))).put("time", time);
        }
        arts.put(a);
        return a;
    }

    static {
        on("POST", WAP, "/wap/authorize/sign-in", q -> {
            JSONObject u = user(q.p("username"));
            if (u == null || !u.optString("password").equals(q.p("password"))) throw new Fail(0, "用户名或密码错误");
            String key = UUID.randomUUID().toString().replace("-", "");
            wapSessions.put(key, u.optString("name"));
            q.cookie("kbs-key", key, null);
            q.cookie("main[UTMPUSERID]", u.optString("name"), null);
            u.put("loginTime", now());
            return account(u);
        });
        on("GET", WAP, "/wap/api/hot/ten", q -> topics(q, sorted(Comparator.comparingInt(t -> -list(t, "articles").size())).stream().limit(10).toList()));
        on("GET", WAP, "/wap/api/hot/global", q -> topics(q, sorted(null)));
        on("GET", WAP, "/wap/api/channel/loadTopics", q -> {
            Set<String> boards = list(S, "sections").stream().filter(s -> s.optString("id").equals(q.p("channel")))
                .flatMap(s -> list(s, "boards").stream()).map(b -> b.optString("name")).collect(Collectors.toSet());
            return topics(q, sorted(null).stream().filter(t -> boards.contains(t.optString("board"))).toList());
        });
        on("GET", WAP, "/wap/api/board/load/top/{board}/{from}/{size}", q -> {
            String b = board(q.v("board")).optString("name");
            List<JSONObject> tops = list(S, "topics").stream().filter(t -> t.optBoolean("top") && t.optString("board").equals(b)).toList();
            return new JSONObject().put("tops", json(slice(tops, Integer.parseInt(q.v("from")), Integer.parseInt(q.v("size"))), ForumStandIn::topic))
                .put("pager", new JSONObject().put("total", tops.size()));
        });
        on("GET", WAP, "/wap/api/board/load/{board}/{page}/{size}", q -> {
            if (board(q.v("board")).optInt("accessScore") > 0) q.wapUser();
            String b = board(q.v("board")).optString("name");
            q.params.put("page", q.v("page"));
            q.params.put("size", q.v("size"));
            // order=post lists by first post (最新发帖); otherwise by the latest reply.
            Comparator<JSONObject> byPost = Comparator.comparingLong(t -> -list(t, "articles").get(0).optLong("postTime"));
            return topics(q, sorted("post".equals(q.p("order")) ? byPost : null).stream().filter(t -> t.optString("board").equals(b)).toList());
        });
        on("GET", WAP, "/wap/api/board/sections", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject s : list(S, "sections"))
                out.put(new JSONObject().put("id", s.optString("id")).put("title", s.optString("name")).put("boards", s.optJSONArray("boards")).put("folders", s.optJSONArray("folders") == null ? new JSONArray() : s.optJSONArray("folders")));
            return new JSONObject().put("sections", out);
        });
        // Boards tab and board menu: favorite boards, subscribing, popular boards, moderators.
        on("GET", WAP, "/wap/api/favorite/boards", q -> favBoards(q.wapUser()));
        on("POST", WAP, "/wap/api/favorite/board/{board}", q -> {
            JSONArray mine = favorites(q.wapUser()).getJSONArray("boards");
            String b = board(q.v("board")).optString("name");
            if (favored(q.wapUser(), b)) throw new Fail(0, "该版面已在收藏夹中");
            mine.put(b);
            return "收藏成功";
        });
        on("DELETE", WAP, "/wap/api/favorite/board/{board}", q -> {
            String b = board(q.v("board")).optString("name");
            if (!favored(q.wapUser(), b)) throw new Fail(0, "该版面不在收藏夹中");
            JSONObject fav = favorites(q.wapUser());
            for (JSONArray l : folderLists(fav)) for (int i = l.length() - 1; i >= 0; i--) if (l.optString(i).equalsIgnoreCase(b)) l.remove(i);
            return "已取消收藏";
        });
        // Favorite topics and own articles: the user's "favTopics" [topic id], newest first.
        on("GET", WAP, "/wap/api/favorite/topics/{group}/{page}/{size}", q -> {
            List<String> ids = strings(q.wapUser().optJSONArray("favTopics"));
            return paged(list(S, "topics").stream().filter(t -> ids.contains(t.optString("id")))
                .sorted(Comparator.comparingInt(t -> ids.indexOf(t.optString("id")))).toList(), Integer.parseInt(q.v("page")), Integer.parseInt(q.v("size")));
        });
        on("POST", WAP, "/wap/api/favorite/topic/{id}", q -> {
            JSONObject u = q.wapUser();
            if (!u.has("favTopics")) u.put("favTopics", new JSONArray());
            if (strings(u.optJSONArray("favTopics")).contains(q.v("id"))) throw new Fail(0, "已收藏该帖子");
            JSONArray next = new JSONArray().put(q.v("id"));
            for (String id : strings(u.optJSONArray("favTopics"))) next.put(id);
            u.put("favTopics", next);
            return "收藏成功";
        });
        on("DELETE", WAP, "/wap/api/favorite/topic/{id}", q -> {
            JSONArray mine = q.wapUser().optJSONArray("favTopics");
            int i = strings(mine).indexOf(q.v("id"));
            if (i < 0) throw new Fail(0, "该帖子不在收藏中");
            mine.remove(i);
            return "已取消收藏";
        });
        on("GET", WAP, "/wap/api/account/articles", q -> {
            String me = q.wapUser().optString("name"), type = q.p("type");
            return paged(sorted(null).stream().filter(t -> {
                List<JSONObject> arts = list(t, "articles");
                return "replies".equals(type) ? arts.stream().skip(1).anyMatch(a -> a.optString("author").equalsIgnoreCase(me))
                    : arts.get(0).optString("author").equalsIgnoreCase(me);
            }).toList(), q.i("page", 0), q.i("size", 20));
        });
        on("PATCH", WAP, "/wap/api/board/subscribe/{board}", q -> {
            JSONObject u = q.wapUser();
            String b = board(q.v("board")).optString("name");
            if (!u.has("subscriptions")) u.put("subscriptions", new JSONArray());
            if (strings(u.optJSONArray("subscriptions")).contains(b)) throw new Fail(0, "已订阅该版面");
            u.getJSONArray("subscriptions").put(b);
            return "订阅成功";
        });
        on("GET", WAP, "/wap/api/board/popular", q -> {
            Map<String, Integer> posts = new HashMap<>();
            for (JSONObject t : list(S, "topics")) posts.merge(t.optString("board"), list(t, "articles").size(), Integer::sum);
            JSONArray out = new JSONArray();
            for (String b : posts.keySet().stream().sorted(Comparator.<String>comparingInt(b -> -posts.get(b)).thenComparing(b -> b)).toList()) out.put(boardJson(b));
            return new JSONObject().put("boards", out);
        });
        on("GET", WAP, "/wap/api/board/managers/{board}", q ->
            new JSONObject().put("accounts", json(strings(board(q.v("board")).optJSONArray("managers")).stream().map(ForumStandIn::user).filter(Objects::nonNull).toList(), ForumStandIn::account)));
        on("GET", WAP, "/wap/api/account/{name}/mixlogs", q -> {
            JSONObject u = knownUser(q.v("name"));
            List<JSONObject> own = articles().stream().filter(a -> a.optString("author").equalsIgnoreCase(u.optString("name")))
                .sorted(Comparator.comparingLong(a -> -a.optLong("postTime"))).toList();
            int page = Math.max(1, q.i("page", 1)); // the activity's pages count from 1
            return new JSONObject().put("content", json(slice(own, (page - 1) * 20, 20), ForumStandIn::listed))
                .put("pager", new JSONObject().put("page", page).put("total", Math.max(1, (own.size() + 19) / 20)).put("size", 20).put("items", own.size()))
                .put("account", account(u)).put("title", u.optString("title"));
        });
        on("GET", WAP, "/wap/api/account/friends/{name}", q -> connections(knownUser(q.v("name")), friends(knownUser(q.v("name")))));
        on("GET", WAP, "/wap/api/account/fans/{name}", q -> connections(knownUser(q.v("name")), fans(knownUser(q.v("name")))));
        // Follow and block by uid (PATCH on, DELETE off), the blocked list, the own profile with its private fields.
        on("GET", WAP, "/wap/api/account/blocks", q -> {
            JSONObject u = q.wapUser(), since = new JSONObject();
            for (JSONObject b : list(u, "blocked")) since.put(b.optString("name"), b.optLong("time") * 1000);
            return connections(u, new ArrayList<>(since.keySet())).put("blockedSince", since).put("total", since.length());
        });
        on("PATCH", WAP, "/wap/api/account/block/{uid}", q -> {
            JSONObject u = q.wapUser(), t = knownUser(q.v("uid"));
            if (!u.has("blocked")) u.put("blocked", new JSONArray());
            if (!blocked(u, t)) u.getJSONArray("blocked").put(new JSONObject().put("name", t.optString("name")).put("time", now()));
            unfollow(u, t);
            unfollow(t, u);
            return "已拉黑";
        });
        on("DELETE", WAP, "/wap/api/account/block/{uid}", q -> {
            JSONObject u = q.wapUser(), t = knownUser(q.v("uid"));
            JSONArray l = u.optJSONArray("blocked");
            for (int i = l == null ? -1 : l.length() - 1; i >= 0; i--) if (l.optJSONObject(i).optString("name").equalsIgnoreCase(t.optString("name"))) l.remove(i);
            return "已移除黑名单";
        });
        on("GET", WAP, "/wap/api/account/follow/{uid}", q -> new JSONObject().put("following", friends(q.wapUser()).stream().anyMatch(knownUser(q.v("uid")).optString("name")::equalsIgnoreCase)));
        on("PATCH", WAP, "/wap/api/account/follow/{uid}", q -> {
            JSONObject u = q.wapUser(), t = knownUser(q.v("uid"));
            if (blocked(u, t) || blocked(t, u)) throw new Fail(0, "拉黑关系中不能关注");
            if (!u.has("friends")) u.put("friends", new JSONArray());
            if (friends(u).stream().noneMatch(t.optString("name")::equalsIgnoreCase)) u.getJSONArray("friends").put(t.optString("name"));
            return "关注成功";
        });
        on("DELETE", WAP, "/wap/api/account/follow/{uid}", q -> {
            unfollow(q.wapUser(), knownUser(q.v("uid")));
            return "已取消关注";
        });
        on("GET", WAP, "/wap/api/account/profile", q -> {
            JSONObject u = q.wapUser();
            return new JSONObject().put("account", account(u).put("birthday", u.optString("birthday")).put("mobile", u.optString("mobile"))).put("title", u.optString("title"));
        });
        on("GET", WAP, "/wap/api/search/article", q -> {
            long earliest = q.p("earliest", "").isEmpty() ? 0 : Long.parseLong(q.p("earliest")) / 1000;
            String board = q.p("boards", ""), key = q.p("keyword", "").toLowerCase();
            List<JSONObject> hits = articles().stream().filter(a -> (board.isEmpty() || boardOf(a).equalsIgnoreCase(board))
                    && (!"true".equals(q.p("original")) || firstOf(a) == a)
                    && a.optLong("postTime") >= earliest && (a.optString("subject") + text(a.optString("body"))).toLowerCase().contains(key))
                .sorted(Comparator.comparingLong(a -> -a.optLong("postTime"))).toList();
            return found("articles", hits, q, ForumStandIn::listed);
        });
        on("GET", WAP, "/wap/api/search/board", q -> json(list(S, "sections").stream().flatMap(s -> list(s, "boards").stream())
            .filter(b -> (b.optString("name") + " " + b.optString("title")).toLowerCase().contains(q.p("keyword", "").toLowerCase())).toList(), b -> b));
        on("GET", WAP, "/wap/api/search/account", q -> found("accounts", list(S, "users").stream()
            .filter(u -> (u.optString("name") + " " + u.optString("nick")).toLowerCase().contains(q.p("keyword", "").toLowerCase())).toList(), q, ForumStandIn::account));
        on("POST", WAP, "/wap/api/message/send", q -> {
            sendMail(q.wapUser(), q.p("recipientName"), q.p("subject", ""), q.p("body", ""));
            return "发送成功";
        });
        // Private messages as conversations (pages from 1, page 1 the newest) and notices by key (reply, like, at).
        on("GET", WAP, "/wap/api/message/conversations", q -> {
            JSONObject u = q.wapUser();
            Map<String, List<JSONObject>> byPeer = new LinkedHashMap<>();
            for (JSONObject m : mailOf(u).stream().sorted(mailOrder().reversed()).toList())
                byPeer.computeIfAbsent(peerOf(u, m), k -> new ArrayList<>()).add(m);
            List<String> peers = new ArrayList<>(byPeer.keySet());
            int page = Math.max(1, q.i("page", 1)), size = q.i("size", 20);
            JSONArray convs = new JSONArray(), last = new JSONArray();
            for (String name : slice(peers, (page - 1) * size, size)) {
                JSONObject p = user(name);
                String id = p.optString("id");
                convs.put(new JSONObject().put("id", id).put("speaker", account(p)).put("speakerId", id)
                    .put("unread", byPeer.get(name).stream().filter(m -> unread(u, m)).count()).put("lastTime", byPeer.get(name).get(0).optLong("time")));
                last.put(message(byPeer.get(name).get(0)).put("conversationId", id));
            }
            return new JSONObject().put("conversations", convs).put("lastMessages", last).put("pager", pager(page, peers.size(), size));
        });
        on("GET", WAP, "/wap/api/message/conversation/{peer}", q -> {
            JSONObject u = q.wapUser(), p = knownUser(q.v("peer"));
            List<JSONObject> all = mailOf(u).stream().filter(m -> peerOf(u, m).equalsIgnoreCase(p.optString("name")))
                .sorted(mailOrder()).toList();
            int page = Math.max(1, q.i("page", 1));
            for (JSONObject m : all) if (unread(u, m)) m.put("read", true);
            return new JSONObject().put("messages", json(all.subList(Math.max(0, all.size() - page * 20), Math.max(0, all.size() - (page - 1) * 20)), ForumStandIn::message))
                .put("account", account(u)).put("speaker", account(p)).put("pager", pager(page, all.size(), 20));
        });
        on("DELETE", WAP, "/wap/api/message/conversation/{peer}", q -> {
            JSONObject u = q.wapUser(), p = knownUser(q.v("peer"));
            for (JSONObject m : mailOf(u)) if (peerOf(u, m).equalsIgnoreCase(p.optString("name"))) m.put(mine(u, m, "toBox", "inbox") ? "toBox" : "fromBox", "");
            JSONArray mail = S.optJSONArray("mail");
            for (int i = mail.length() - 1; i >= 0; i--)
                if (mail.optJSONObject(i).optString("toBox").isEmpty() && mail.optJSONObject(i).optString("fromBox").isEmpty()) mail.remove(i);
            return JSONObject.NULL;
        });
        on("GET", WAP, "/wap/api/message/unread", q -> {
            JSONObject u = q.wapUser(), out = new JSONObject().put("inbox", mailOf(u).stream().filter(m -> unread(u, m)).count());
            for (String key : List.of("reply", "like", "at")) out.put(key, notices(u, key).stream().filter(n -> n.optInt("status") == 1).count());
            return out;
        });
        on("GET", WAP, "/wap/api/notify/{key}", q -> {
            List<JSONObject> all = notices(q.wapUser(), q.v("key"));
            int page = Math.max(1, q.i("page", 1)), size = q.i("size", 20);
            return new JSONObject().put("notifies", json(slice(all, (page - 1) * size, size), n -> n)).put("pager", pager(page, all.size(), size));
        });
        on("PATCH", WAP, "/wap/api/notify/read/{id}", q -> {
            q.wapUser().append("readNotices", q.v("id"));
            return JSONObject.NULL;
        });
        on("GET", WAP, "/wap/api/article/{id}", q -> {
            q.wapUser();
            return article(articles().stream().filter(a -> a.optString("id").equals(q.v("id"))).findFirst().orElseThrow(() -> new Fail(0, "文章不存在")));
        });
        // Reading: a topic's posts by page (from 1), and deleting a post.
        on("GET", WAP, "/wap/api/topic/load/{id}/{page}/{size}", q -> {
            JSONObject t = list(S, "topics").stream().filter(x -> x.optString("id").equals(q.v("id"))).findFirst().orElseThrow(() -> new Fail(0, "主题不存在"));
            List<JSONObject> arts = list(t, "articles");
            int page = Math.max(1, Integer.parseInt(q.v("page"))), size = Math.max(1, Integer.parseInt(q.v("size")));
            // "fav" says whether the signed-in user keeps the topic among their favorites.
            JSONObject me = user(String.valueOf(wapSessions.get(q.cookies.get("kbs-key"))));
            return new JSONObject().put("articles", json(slice(arts, (page - 1) * size, size), ForumStandIn::article))
                .put("pager", pager(page, arts.size(), size)).put("topic", topic(t).put("fav", me != null && strings(me.optJSONArray("favTopics")).contains(t.optString("id"))));
        });
        on("DELETE", WAP, "/wap/api/article/{board}/{id}", q -> {
            String me = q.wapUser().optString("name");
            for (JSONObject t : list(S, "topics")) {
                JSONArray arts = t.optJSONArray("articles");
                for (int i = 0; i < arts.length(); i++)
                    if (arts.optJSONObject(i).optString("id").equals(q.v("id"))) {
                        if (!arts.optJSONObject(i).optString("author").equals(me)) throw new Fail(0, "没有权限删除");
                        arts.remove(i);
                        return JSONObject.NULL;
                    }
            }
            throw new Fail(0, "文章不存在");
        });
        // Writing: a reply to articleId (appended to its topic) or a new topic (boardId, subject); body as the forum keeps it (posted).
        on("POST", WAP, "/wap/api/article/post", q -> {
            JSONObject a = new JSONObject().put("author", q.wapUser().optString("name")).put("body", posted(q.p("body", ""))).put("subject", q.p("subject", ""));
            a.put("attachments", staged(a.optString("author"), q.p("uploadToken")));
            if (q.p("articleId") != null) return article(addArticle(topicOf(articles().stream().filter(x -> x.optString("id").equals(q.p("articleId")))
                .findFirst().orElseThrow(() -> new Fail(0, "文章不存在"))), a, now()));
            JSONObject t = new JSONObject().put("board", board(q.p("boardId", "")).optString("name")).put("id", String.valueOf(++nextId)).put("articles", new JSONArray());
            S.getJSONArray("topics").put(t);
            return article(addArticle(t, a, now()));
        });
        // a report is kept in S.reports; 转载 copies a topic's first post as a new topic of the target board.
        on("POST", WAP, "/wap/api/article/report/{board}/{id}", q -> {
            if (articles().stream().noneMatch(a -> a.optString("id").equals(q.v("id")))) throw new Fail(0, "文章不存在");
            if (!S.has("reports")) S.put("reports", new JSONArray());
            S.getJSONArray("reports").put(new JSONObject().put("by", q.wapUser().optString("name")).put("board", q.v("board")).put("id", q.v("id")));
            return JSONObject.NULL;
        });
        // Files (multipart `files`) staged for the post of an upload token; the post with that token takes them.
        on("POST", WAP, "/wap/api/file/upload/{token}", q -> {
            JSONObject uploads = S.optJSONObject("uploads");
            String me = q.wapUser().optString("name");
            if (!uploads.has(me)) uploads.put(me, new JSONArray());
            // Each part's name, Content-Type, size and bytes (the raw body read byte for byte).
            String type = q.x.getRequestHeaders().getFirst("Content-Type"), raw = new String(q.body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int end = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"[\\s\\S]*Content-Type: (\\S+)")
                    .matcher(new String(part.substring(0, Math.max(end, 0)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                if (m.find()) uploads.getJSONArray(me).put(new JSONObject().put("name", m.group(1)).put("token", q.v("token")).put("mime", m.group(2)).put("size", part.length() - end - 6)
                    .put("data", Base64.getEncoder().encodeToString(part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1))));
            }
            return JSONObject.NULL;
        });
        // The author's edit of an article: its body (posted) and subject as sent.
        on("POST", WAP, "/wap/api/article/edit/{board}/{id}", q -> {
            JSONObject a = articles().stream().filter(x -> x.optString("id").equals(q.v("id"))).findFirst().orElseThrow(() -> new Fail(0, "文章不存在"));
            if (!a.optString("author").equals(q.wapUser().optString("name"))) throw new Fail(0, "没有权限编辑");
            JSONArray gone = S.has("removals") ? ((JSONObject) S.remove("removals")).optJSONArray(a.optString("author")) : null;
            if (gone != null) a.put("attachments", new JSONArray(list(a, "attachments").stream().filter(f -> !strings(gone).contains(f.optString("name"))).toList()));
            return article(a.put("body", posted(q.p("body", ""))).put("subject", q.p("subject", a.optString("subject"))));
        });
        // A like (score, body) is added to the article's likes, in the shape addArticle gives them.
        on("POST", WAP, "/wap/api/article/like/{board}/{id}", q -> {
            JSONObject u = q.wapUser(), a = articles().stream().filter(x -> x.optString("id").equals(q.v("id"))).findFirst().orElseThrow(() -> new Fail(0, "文章不存在"));
            a.getJSONArray("likes").put(new JSONObject().put("id", ++nextId).put("author", u.optString("name")).put("accountName", u.optString("name"))
                .put("account", new JSONObject().put("name", u.optString("name")).put("nick", u.optString("nick"))).put("score", q.i("score", 0)).put("body", q.p("body", "")).put("time", now()));
            return JSONObject.NULL;
        });
        // A post as the WEB login: a reply to reid, else a new topic on the board.
        on("POST", WWW, "/nForum/article/{board}/ajax_post.json", q -> {
            JSONObject a = new JSONObject().put("author", q.signedIn().optString("name")).put("subject", q.p("subject", "")).put("body", posted(q.p("content", "")));
            // The files the post names by its upload token (uploaded through WAP) go with it.
            a.put("attachments", staged(a.optString("author"), q.p("uploadToken")));
            // As on nForum, a topic's id is also its first article's: reid may name either.
            JSONObject t = q.p("reid") != null ? topicOf(articles().stream().filter(x -> x.optString("id").equals(q.p("reid")) || x.optString("topicId").equals(q.p("reid"))).findFirst().orElseThrow(() -> new Fail(0, "文章不存在")))
                : new JSONObject().put("board", board(q.v("board")).optString("name")).put("id", String.valueOf(++nextId)).put("articles", new JSONArray());
            if (q.p("reid") == null) S.getJSONArray("topics").put(t);
            addArticle(t, a, now());
            return new JSONObject().put("ajax_st", 1).put("ajax_code", "0000").put("ajax_msg", "发表成功");
        });
        // The WEB login's edit of its own article: subject and body as sent.
        on("POST", WWW, "/nForum/article/{board}/ajax_edit/{file}", q -> {
            String id = q.v("file").replace(".json", "");
            JSONObject a = articles().stream().filter(x -> x.optString("id").equals(id)).findFirst().orElseThrow(() -> new Fail(0, "文章不存在"));
            if (!a.optString("author").equals(q.signedIn().optString("name"))) throw new Fail(0, "没有权限编辑");
            a.put("subject", q.p("subject", a.optString("subject"))).put("body", posted(q.p("content", "")));
            return new JSONObject().put("ajax_st", 1).put("ajax_code", "0000").put("ajax_msg", "操作成功");
        });
        on("POST", WWW, "/nForum/article/{board}/ajax_cross/{file}", q -> {
            JSONObject u = q.signedIn();
            String id = q.v("file").replace(".json", "");
            JSONObject t = list(S, "topics").stream().filter(x -> x.optString("id").equals(id) && x.optString("board").equalsIgnoreCase(q.v("board")))
                .findFirst().orElseThrow(() -> new Fail(0, "文章不存在"));
            String target = board(q.p("board", "")).optString("name");
            JSONObject first = list(t, "articles").get(0);
            JSONObject copy = new JSONObject().put("id", String.valueOf(++nextId)).put("board", target).put("articles", new JSONArray());
            S.getJSONArray("topics").put(copy);
            addArticle(copy, new JSONObject().put("author", u.optString("name"))
                .put("subject", first.optString("subject") + "(转载)").put("body", first.optString("body")), now());
            return new JSONObject().put("ajax_st", 1).put("ajax_code", "0406").put("ajax_msg", "转载成功");
        });
        on("GET", WAP, "/wap/api/file/token", q -> {
            q.wapUser();
            return UUID.randomUUID().toString();
        });
        on("DELETE", WAP, "/wap/api/file/delete/{board}", q -> {
            JSONArray staged = S.optJSONObject("uploads").optJSONArray(q.wapUser().optString("name"));
            List<String> names = strings(new JSONArray(q.body()));
            for (int i = staged == null ? -1 : staged.length() - 1; i >= 0; i--)
                if (names.contains(staged.optJSONObject(i).optString("name"))) staged.remove(i);
            // Names not staged are the author's original attachments; the next edit drops them.
            S.put("removals", new JSONObject().put(q.wapUser().optString("name"), new JSONArray(names)));
            return JSONObject.NULL;
        });

        on("GET", WWW, "/nForum/user/ajax_session.json", q -> {
            JSONObject u = q.webUser();
            if (u == null) return new JSONObject().put("ajax_st", 1).put("id", "guest").put("is_login", false);
            return new JSONObject().put("ajax_st", 1).put("ajax_msg", "操作成功").put("id", u.optString("name")).put("user_name", u.optString("nick"))
                .put("is_login", true).put("new_mail", folder(u, "inbox").stream().anyMatch(m -> !m.optBoolean("read")))
                .put("full_mail", folder(u, "inbox").size() >= u.optInt("mailCapacity", 100));
        });
        on("POST", WWW, "/bbslogin.php", q -> {
            JSONObject u = user(q.p("id"));
            // The WEB login has its own password where a user has one (webPassword), else the WAP one.
            if (u == null || !u.optString("webPassword", u.optString("password")).equals(q.p("passwd"))) return new Reply(403, "text/html; charset=utf-8", "用户名或密码错误".getBytes(StandardCharsets.UTF_8));
            String key = UUID.randomUUID().toString().replace("-", "");
            webSessions.put(key, u.optString("name"));
            q.cookie("main[UTMPUSERID]", u.optString("name"), "newsmth.net");
            q.cookie("main[UTMPKEY]", key, "newsmth.net");
            q.cookie("main[UTMPNUM]", String.valueOf(webSessions.size()), "newsmth.net");
            q.x.getResponseHeaders().set("Location", "https://www.newsmth.net" + q.p("mainurl", "/"));
            return new Reply(302, "text/html; charset=utf-8", new byte[0]);
        });
        on("GET", WWW, "/nForum/mainpage", q -> {
            StringBuilder b = new StringBuilder(hotSection("十大热门", sorted(Comparator.comparingInt(t -> -list(t, "articles").size())).stream().limit(10).toList()));
            for (JSONObject s : list(S, "sections")) {
                Set<String> names = list(s, "boards").stream().map(x -> x.optString("name")).collect(Collectors.toSet());
                b.append(hotSection(s.optString("name"), sorted(null).stream().filter(t -> names.contains(t.optString("board"))).limit(10).toList()));
            }
            return b.toString();
        });
        on("GET", WWW, "/nForum/mail/{folder}", q -> mailPage(q.signedIn(), q.v("folder"), Math.max(1, q.i("p", 1))));
        on("POST", WWW, "/nForum/mail/{folder}/ajax_delete.json", q -> {
            JSONObject u = q.signedIn();
            String name = u.optString("name"), folder = q.v("folder");
            List<JSONObject> box = folder(u, folder);
            for (int i = 0; i < box.size(); i++) {
                if (!"on".equals(q.p("m_" + i)) && !("deleted".equals(folder) && "all".equals(q.p("all")))) continue;
                JSONObject m = box.get(i);
                String side = m.optString("to").equalsIgnoreCase(name) && folder.equals(m.optString("toBox")) ? "toBox" : "fromBox";
                m.put(side, "deleted".equals(folder) ? "" : "deleted");
            }
            JSONArray mail = S.optJSONArray("mail");
            for (int i = mail.length() - 1; i >= 0; i--)
                if (mail.optJSONObject(i).optString("toBox").isEmpty() && mail.optJSONObject(i).optString("fromBox").isEmpty()) mail.remove(i);
            return new JSONObject().put("ajax_st", 1).put("ajax_code", "0406").put("ajax_msg", "操作成功");
        });
        on("GET", WWW, "/nForum/att/{board}/{id}/{n}", q -> {
            // A file gone from its post (deleted or edited away) is a 404, as the site answers.
            JSONObject a = articles().stream().filter(x -> x.optString("id").equals(q.v("id"))).findFirst().orElse(null);
            List<JSONObject> files = a == null ? List.of() : list(a, "attachments");
            int n = Integer.parseInt(q.v("n"));
            if (n >= files.size()) return new Reply(404, "text/html", "附件不存在".getBytes(StandardCharsets.UTF_8));
            JSONObject f = files.get(n);
            if (f.has("data")) return new Reply(200, f.optString("mime"), Base64.getDecoder().decode(f.optString("data")));
            return "image".equals(f.optString("type")) ? png(f.optString("name"))
                : new Reply(200, "application/octet-stream", f.optString("content", f.optString("name")).getBytes(StandardCharsets.UTF_8));
        });
        on("GET", WWW, "/nForum/avatar/{name}", q -> png(q.v("name")));
        on("GET", WWW, "/nForum/board/{board}", q -> {
            // A board's page in WEB mode: table.board-list rows (title_9 link, title_11 replies, title_12 author), 20 a page.
            String b = board(q.v("board")).optString("name");
            List<JSONObject> all = sorted(null).stream().filter(t -> t.optString("board").equals(b)).toList();
            int page = Math.max(1, q.i("p", 1));
            StringBuilder h = new StringBuilder("<table class=\"board-list\">");
            for (JSONObject t : slice(all, (page - 1) * 20, 20)) {
                JSONObject first = list(t, "articles").get(0);
                h.append("<tr><td class=\"title_9\"><a href=\"/nForum/article/").append(b).append('/').append(t.optString("id")).append("\">")
                    .append(esc(first.optString("subject"))).append("</a></td><td class=\"title_11\">").append(list(t, "articles").size() - 1)
                    .append("</td><td class=\"title_12\"><a href=\"/nForum/user/query/").append(first.optString("author")).append("\">")
                    .append(first.optString("author")).append("</a></td></tr>");
            }
            h.append("</table><ul class=\"pagination\">");
            for (int p = 1; p <= Math.max(1, (all.size() + 19) / 20); p++) h.append("<li><a href=\"/nForum/board/").append(b).append("?p=").append(p).append("\">").append(p).append("</a></li>");
            return h.append("</ul>").toString();
        });

        // A topic in WEB mode (id = the topic's id): table.article per post (the author's avatar img, span.a-u-name a author,
        // span.a-pos floor and time, a.a-post link ending in the article id, td.a-content body), 10 a page, ul.pagination links ?p=N.
        on("GET", WWW, "/nForum/article/{board}/{id}", q -> {
            JSONObject t = list(S, "topics").stream().filter(x -> x.optString("id").equals(q.v("id")) && x.optString("board").equalsIgnoreCase(q.v("board")))
                .findFirst().orElseThrow(() -> new Fail(0, "指定的文章不存在或链接错误"));
            List<JSONObject> arts = list(t, "articles");
            int page = Math.max(1, q.i("p", 1)), floor = (page - 1) * 10;
            StringBuilder h = new StringBuilder();
            for (JSONObject a : slice(arts, floor, 10))
                h.append("<table class=\"article\"><tr><td><img src=\"/nForum/avatar/").append(a.optString("author")).append("\"><span class=\"a-u-name\"><a href=\"/nForum/user/query/").append(a.optString("author")).append("\">")
                    .append(a.optString("author")).append("</a></span> <span class=\"a-pos\">").append(floor == 0 ? "楼主" : "第" + floor + "楼").append(' ').append(webTime(a.optLong("postTime"))).append("</span> <a class=\"a-post\" href=\"/nForum/article/")
                    .append(t.optString("board")).append("/ajax_single/").append(a.optString("id")).append("\">").append(floor++).append("</a></td></tr><tr><td class=\"a-content\">")
                    .append(a.optString("body")).append(images(t, a)).append("</td></tr></table>");
            h.append("<ul class=\"pagination\">");
            for (int p = 1; p <= Math.max(1, (arts.size() + 9) / 10); p++) h.append("<li><a href=\"/nForum/article/").append(t.optString("board")).append('/').append(t.optString("id")).append("?p=").append(p).append("\">").append(p).append("</a></li>");
            return h.append("</ul>").toString();
        });
        // The WEB article search (t1 title, au author, b board): a link per matching topic, as image recovery reads it.
        on("GET", WWW, "/nForum/s/article", q -> {
            StringBuilder h = new StringBuilder("<ul>");
            for (JSONObject t : list(S, "topics")) {
                JSONObject first = list(t, "articles").get(0);
                if (t.optString("board").equalsIgnoreCase(q.p("b", "")) && first.optString("subject").contains(q.p("t1", "")) && first.optString("author").equalsIgnoreCase(q.p("au", "")))
                    h.append("<li><a href=\"/nForum/article/").append(t.optString("board")).append('/').append(t.optString("id")).append("\">").append(esc(first.optString("subject"))).append("</a></li>");
            }
            return h.append("</ul>").toString();
        });
        for (String path : List.of("/app-config/raw/master/notifications.json", "/app-config/raw/master/smth.json", "/app-config/notifications.json"))
            on("GET", CONFIG, path, q -> S.optJSONObject("config").optJSONObject(q.path));
        on("POST", CONFIG, "/app-config/telemetry", q -> {
            for (JSONObject e : list(new JSONObject(q.body()), "events")) S.optJSONArray("telemetry").put(e);
            return new JSONObject();
        });
    }

    /** Adds a route; {name} in [pattern] matches one path segment, read back with q.v(name). */
    public static void on(String method, String host, String pattern, Handler h) { routes.add(new Object[]{method, host, pattern.split("/"), h}); }

    /** One request: its fields, path variables, cookies and the signed-in user. */
    public static final class Req {
        public final HttpExchange x;
        public final String method, host, path;
        final Map<String, String> params = new LinkedHashMap<>(), vars = new HashMap<>(), cookies = new HashMap<>();
        final byte[] body;

        Req(HttpExchange x) throws Exception {
            this.x = x;
            method = x.getRequestMethod();
            host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            path = x.getRequestURI().getRawPath();
            body = x.getRequestBody().readAllBytes();
            fields(x.getRequestURI().getRawQuery());
            if (String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) fields(body());
            for (String c : x.getRequestHeaders().getOrDefault("Cookie", List.of())) for (String kv : c.split(";\\s*"))
                if (kv.contains("=")) cookies.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }

        void fields(String raw) {
            if (raw != null && !raw.isEmpty()) for (String kv : raw.split("&"))
                params.put(decode(kv.split("=", 2)[0]), kv.contains("=") ? decode(kv.split("=", 2)[1]) : "");
        }

        boolean match(String[] parts) {
            String[] segs = path.split("/");
            if (segs.length != parts.length) return false;
            vars.clear();
            for (int i = 0; i < segs.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), decode(segs[i].replace("+", "%2B")));
                else if (!parts[i].equals(segs[i])) return false;
            }
            return true;
        }

        public String p(String k) { return params.get(k); }
        public String p(String k, String def) { return params.getOrDefault(k, def); }
        public int i(String k, int def) { try { return Integer.parseInt(params.get(k)); } catch (Exception e) { return def; } }
        public String v(String k) { return vars.get(k); }
        public String body() { return new String(body, StandardCharsets.UTF_8); }

        /** The JSON API's signed-in user; an absent or ended session gets code 403. */
        public JSONObject wapUser() throws Fail {
            String name = wapSessions.get(cookies.get("kbs-key"));
            if (name == null) throw new Fail(403, "");
            return user(name);
        }

        /** The web site's signed-in user, or null for a guest. */
        public JSONObject webUser() {
            String name = webSessions.get(cookies.get("main[UTMPKEY]"));
            return name != null && name.equalsIgnoreCase(cookies.get("main[UTMPUSERID]")) ? user(name) : null;
        }

        public JSONObject signedIn() throws Fail {
            JSONObject u = webUser();
            if (u == null) throw new Fail(5, "您未登录,请登录后继续操作");
            return u;
        }

        public void cookie(String name, String value, String domain) {
            x.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/; Max-Age=604800; Secure; HttpOnly" + (domain == null ? "" : "; Domain=" + domain));
        }
    }

    static void handle(HttpExchange x) {
        Reply r;
        try {
            Req q = new Req(x);
            synchronized (ForumStandIn.class) { r = dispatch(q); }
        } catch (Exception e) {
            r = new Reply(500, "text/plain; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
        try {
            x.getResponseHeaders().set("Content-Type", r.type());
            x.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
            x.getResponseBody().write(r.body());
        } catch (Exception ignored) {
        } finally {
            x.close();
        }
    }

    static Reply dispatch(Req q) throws Exception {
        for (Object[] route : routes) {
            if (!route[0].equals(q.method) || !route[1].equals(q.host) || !q.match((String[]) route[2])) continue;
            try {
                Object out = ((Handler) route[3]).handle(q);
                if (out instanceof Reply r) return r;
                if (q.host.equals(WWW) && out instanceof String html) return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return jsonReply(q.host.equals(WAP) ? new JSONObject().put("code", 1).put("data", out) : out);
            } catch (Fail f) {
                if (q.host.equals(WAP)) return jsonReply(new JSONObject().put("code", f.code).put("message", f.getMessage()));
                if (q.path.endsWith(".json")) return jsonReply(new JSONObject().put("ajax_st", 0).put("ajax_code", f.code).put("ajax_msg", f.getMessage()));
                return new Reply(200, "text/html; charset=utf-8", ("<div class=\"error\">" + esc(f.getMessage()) + "</div>").getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Reply(404, "text/plain", ("no route: " + q.method + " " + q.host + q.path).getBytes(StandardCharsets.UTF_8));
    }

    static Reply jsonReply(Object o) { return new Reply(200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8)); }

    // ---- the state and the shapes the app parses ----

    public static List<JSONObject> list(JSONObject o, String key) {
        JSONArray a = o.optJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    static <T> List<T> slice(List<T> l, int from, int n) { return l.subList(Math.min(Math.max(from, 0), l.size()), Math.min(Math.max(from, 0) + n, l.size())); }

    interface Shape { JSONObject of(JSONObject o) throws JSONException; }

    static JSONArray json(List<JSONObject> l, Shape f) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject o : l) out.put(f.of(o));
        return out;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    /** A user by name, ignoring case, as the forum looks one up (a recipient, a login, an author); null when there is none. */
    public static JSONObject user(String name) {
        return list(S, "users").stream().filter(u -> u.optString("name").equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** The user an address's path segment names: by the account id, else by name. */
    static JSONObject knownUser(String key) throws Fail {
        JSONObject u = list(S, "users").stream().filter(o -> o.optString("id").equals(key)).findFirst().orElseGet(() -> user(key));
        if (u == null) throw new Fail(0, "用户不存在");
        return u;
    }

    public static JSONObject board(String name) throws Fail {
        return list(S, "sections").stream().flatMap(s -> list(s, "boards").stream()).filter(b -> b.optString("name").equalsIgnoreCase(name) || b.optString("id").equals(name))
            .findFirst().orElseThrow(() -> new Fail(0, "版面不存在"));
    }

    public static List<JSONObject> articles() { return list(S, "topics").stream().flatMap(t -> list(t, "articles").stream()).toList(); }

    static JSONObject topicOf(JSONObject a) { return list(S, "topics").stream().filter(t -> t.optString("id").equals(a.optString("topicId"))).findFirst().orElseThrow(); }

    static JSONObject firstOf(JSONObject a) { return list(topicOf(a), "articles").get(0); }

    static String boardOf(JSONObject a) { return topicOf(a).optString("board"); }

    static List<String> strings(JSONArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optString(i));
        return out;
    }

    static List<String> friends(JSONObject u) { return strings(u.optJSONArray("friends")); }

    static List<String> fans(JSONObject u) {
        return list(S, "users").stream().filter(o -> friends(o).stream().anyMatch(u.optString("name")::equalsIgnoreCase)).map(o -> o.optString("name")).toList();
    }

    public static JSONObject account(JSONObject u) throws JSONException {
        String name = u.optString("name");
        return new JSONObject().put("id", u.optString("id")).put("name", name).put("nick", u.optString("nick"))
            .put("avatarUrl", "https://www.newsmth.net/nForum/avatar/" + name).put("levelTitle", u.optString("levelTitle"))
            .put("gender", u.optInt("gender")).put("level", u.optInt("level")).put("score", u.optInt("score"))
            .put("articleCount", articles().stream().filter(a -> a.optString("author").equalsIgnoreCase(name)).count())
            .put("friendCount", friends(u).size()).put("fansCount", fans(u).size()).put("title", u.optString("title"))
            .put("createTime", u.optLong("createTime", 1262304000)).put("loginTime", u.optLong("loginTime", now()));
    }

    static JSONObject boardJson(String name) throws JSONException {
        try { return new JSONObject(board(name).toString()); } catch (Fail f) { return new JSONObject().put("name", name); }
    }

    /** [u]'s favorite boards as seeded: {boards: [name], folders: [{name, boards: [name]}]}, created empty when absent. */
    public static JSONObject favorites(JSONObject u) throws JSONException {
        if (!u.has("favorites")) u.put("favorites", new JSONObject().put("boards", new JSONArray()).put("folders", new JSONArray()));
        return u.getJSONObject("favorites");
    }

    static List<JSONArray> folderLists(JSONObject fav) {
        List<JSONArray> out = new ArrayList<>(List.of(fav.optJSONArray("boards")));
        for (JSONObject f : list(fav, "folders")) out.add(f.optJSONArray("boards"));
        return out;
    }

    static boolean favored(JSONObject u, String board) throws JSONException {
        return folderLists(favorites(u)).stream().anyMatch(l -> strings(l).stream().anyMatch(board::equalsIgnoreCase));
    }

    /** The favBoards shape: a root folder (father -1) holding a "dir" item per folder (id 1..n, father 0) and a board item per board. */
    static JSONObject favBoards(JSONObject u) throws Exception {
        JSONObject fav = favorites(u);
        JSONArray folders = new JSONArray(), rootItems = new JSONArray();
        List<JSONObject> own = list(fav, "folders");
        for (int i = 0; i < own.size(); i++) {
            rootItems.put(new JSONObject().put("type", "dir").put("bid", String.valueOf(i + 1)));
            folders.put(new JSONObject().put("id", String.valueOf(i + 1)).put("name", own.get(i).optString("name")).put("father", "0").put("items", boardItems(own.get(i))));
        }
        JSONArray boards = boardItems(fav);
        for (int i = 0; i < boards.length(); i++) rootItems.put(boards.get(i));
        folders.put(new JSONObject().put("id", "0").put("name", "").put("father", "-1").put("items", rootItems));
        return new JSONObject().put("favBoards", folders);
    }

    static JSONArray boardItems(JSONObject folder) throws Exception {
        JSONArray items = new JSONArray();
        for (String b : strings(folder.optJSONArray("boards"))) items.put(new JSONObject().put("type", "board").put("bid", boardJson(b)));
        return items;
    }

    /** The files [user] uploaded under [token], taken off the staged uploads as a post's attachments, with their bytes and type. */
    static JSONArray staged(String user, String token) throws JSONException {
        JSONArray staged = S.optJSONObject("uploads").optJSONArray(user), files = new JSONArray();
        for (int i = staged == null ? -1 : staged.length() - 1; i >= 0; i--)
            if (staged.optJSONObject(i).optString("token").equals(token)) {
                JSONObject f = (JSONObject) staged.remove(i);
                files.put(new JSONObject().put("name", f.optString("name")).put("type", f.optString("mime").startsWith("image/") ? "image" : "file")
                    .put("mime", f.optString("mime")).put("size", f.optLong("size")).put("data", f.optString("data")));
            }
        return files;
    }

    public static JSONObject article(JSONObject a) throws JSONException {
        JSONObject u = user(a.optString("author"));
        return new JSONObject(a.toString()).put("account", u == null ? new JSONObject().put("name", a.optString("author")) : account(u))
            .put("accountId", u == null ? "" : u.optString("id")).put("board", boardJson(boardOf(a)));
    }

    /** [a] in a list outside its topic (search, a user's activity), with its topic as topic() gives it: the reply count is its availables. */
    public static JSONObject listed(JSONObject a) throws JSONException { return article(a).put("topic", topic(topicOf(a))); }

    public static JSONObject topic(JSONObject t) throws JSONException {
        List<JSONObject> arts = list(t, "articles");
        return new JSONObject().put("id", t.optString("id")).put("subject", arts.get(0).optString("subject")).put("article", article(arts.get(0)))
            .put("board", boardJson(t.optString("board"))).put("availables", arts.size()).put("flushTime", arts.get(arts.size() - 1).optLong("postTime"))
            .put("top", t.optBoolean("top"));
    }

    /** Topics that are not pinned, by [order] and then newest activity first. */
    static List<JSONObject> sorted(Comparator<JSONObject> order) {
        Comparator<JSONObject> newest = Comparator.comparingLong(t -> -t.optJSONArray("articles").optJSONObject(t.optJSONArray("articles").length() - 1).optLong("postTime"));
        return list(S, "topics").stream().filter(t -> !t.optBoolean("top")).sorted(order == null ? newest : order.thenComparing(newest)).toList();
    }

    /** A page of topics: page (from 0) and size from the query. */
    static JSONObject topics(Req q, List<JSONObject> all) throws JSONException {
        int page = Math.max(0, q.i("page", 0)), size = Math.max(1, q.i("size", 20));
        return new JSONObject().put("topics", json(slice(all, page * size, size), ForumStandIn::topic))
            .put("pager", new JSONObject().put("page", page).put("total", Math.max(1, (all.size() + size - 1) / size)).put("size", size).put("items", all.size()));
    }

    /** Page [page] (from 0) of [size] topics: {topics, pager: {page, total = all topics}}. */
    static JSONObject paged(List<JSONObject> all, int page, int size) throws JSONException {
        return new JSONObject().put("topics", json(slice(all, page * size, size), ForumStandIn::topic))
            .put("pager", new JSONObject().put("page", page).put("total", all.size()));
    }

    /** A search answer: {key: [...], start, size, total}, with start and count from the query. */
    static JSONObject found(String key, List<JSONObject> all, Req q, Shape f) throws JSONException {
        List<JSONObject> part = slice(all, q.i("start", 0), q.i("count", 20));
        return new JSONObject().put(key, json(part, f)).put("start", q.i("start", 0)).put("size", part.size()).put("total", all.size());
    }

    static boolean blocked(JSONObject u, JSONObject t) {
        return list(u, "blocked").stream().anyMatch(b -> b.optString("name").equalsIgnoreCase(t.optString("name")));
    }

    static void unfollow(JSONObject u, JSONObject t) {
        JSONArray l = u.optJSONArray("friends");
        for (int i = l == null ? -1 : l.length() - 1; i >= 0; i--) if (l.optString(i).equalsIgnoreCase(t.optString("name"))) l.remove(i);
    }

    static JSONObject connections(JSONObject u, List<String> names) throws JSONException {
        return new JSONObject().put("account", account(u)).put("accounts", json(names.stream().map(ForumStandIn::user).filter(Objects::nonNull).toList(), ForumStandIn::account));
    }

    /** Puts a mail in [to]'s inbox and [from]'s outbox; a full inbox or an unknown user refuses it. */
    public static JSONObject sendMail(JSONObject from, String to, String subject, String body) throws Fail, JSONException {
        JSONObject r = user(to);
        if (r == null) throw new Fail(0, "用户不存在");
        if (folder(r, "inbox").size() >= r.optInt("mailCapacity", 100)) throw new Fail(0, "对方信箱已满");
        JSONObject m = new JSONObject().put("id", ++nextId).put("from", from.optString("name")).put("to", r.optString("name")).put("subject", subject)
            .put("body", body).put("time", now()).put("toBox", "inbox").put("fromBox", "outbox").put("read", false);
        S.optJSONArray("mail").put(m);
        return m;
    }

    /** The mail in [u]'s folder (inbox, outbox or deleted), oldest first: a mail's index is its place here. */
    public static List<JSONObject> folder(JSONObject u, String folder) {
        String name = u.optString("name");
        return list(S, "mail").stream().filter(m -> m.optString("to").equalsIgnoreCase(name) && folder.equals(m.optString("toBox"))
            || m.optString("from").equalsIgnoreCase(name) && folder.equals(m.optString("fromBox"))).toList();
    }

    /** Whether [m] is in [u]'s [box] (on the side named by [side]). */
    static boolean mine(JSONObject u, JSONObject m, String side, String box) {
        return m.optString(side.equals("toBox") ? "to" : "from").equalsIgnoreCase(u.optString("name")) && box.equals(m.optString(side));
    }

    /** [u]'s private messages: the inbox and the outbox. */
    static List<JSONObject> mailOf(JSONObject u) {
        return list(S, "mail").stream().filter(m -> mine(u, m, "toBox", "inbox") || mine(u, m, "fromBox", "outbox")).toList();
    }

    /** Mail oldest first: by time, then (mail of the same second) by id. */
    static Comparator<JSONObject> mailOrder() { return Comparator.<JSONObject>comparingLong(m -> m.optLong("time")).thenComparingLong(m -> m.optLong("id")); }

    static String peerOf(JSONObject u, JSONObject m) { return m.optString(m.optString("to").equalsIgnoreCase(u.optString("name")) ? "from" : "to"); }

    static boolean unread(JSONObject u, JSONObject m) { return mine(u, m, "toBox", "inbox") && !m.optBoolean("read"); }

    static JSONObject pager(int page, int items, int size) throws JSONException {
        return new JSONObject().put("page", page).put("total", Math.max(1, (items + size - 1) / size));
    }

    /** A private message as the app reads it: ids of sender and recipient, time in seconds. */
    static JSONObject message(JSONObject m) throws JSONException {
        return new JSONObject().put("id", m.optString("id")).put("senderId", user(m.optString("from")).optString("id"))
            .put("recipientId", user(m.optString("to")).optString("id")).put("subject", m.optString("subject"))
            .put("body", m.optString("body")).put("sendTime", m.optLong("time"));
    }

    /**
     * [u]'s notices of [key], newest first: replies in topics [u] started, likes on [u]'s posts,
     * posts naming "@" + [u]; status 1 until read.
     */
    static List<JSONObject> notices(JSONObject u, String key) throws JSONException {
        String name = u.optString("name");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : articles()) {
            JSONObject first = firstOf(a);
            if (a.optString("author").equalsIgnoreCase(name)) {
                if (key.equals("like")) for (JSONObject l : list(a, "likes"))
                    if (!l.optString("author").equalsIgnoreCase(name)) out.add(notice(u, "l" + l.optLong("id"), l.optString("author"), l.optString("body"), a, null, l.optLong("time")));
            } else if (key.equals("reply") ? first != a && first.optString("author").equalsIgnoreCase(name) : key.equals("at") && a.optString("body").contains("@" + name)) {
                out.add(notice(u, key.charAt(0) + a.optString("id"), a.optString("author"), a.optString("subject"), first, a, a.optLong("postTime")));
            }
        }
        out.sort(Comparator.comparingLong(n -> -n.optLong("createTime")));
        return out;
    }

    static JSONObject notice(JSONObject u, String id, String by, String subject, JSONObject target, JSONObject cause, long time) throws JSONException {
        JSONObject t = user(by);
        Shape post = a -> new JSONObject().put("id", a.optString("id")).put("subject", a.optString("subject")).put("body", a.optString("body"))
            .put("topicId", a.optString("topicId")).put("postTime", a.optLong("postTime")).put("attachments", a.optJSONArray("attachments"));
        return new JSONObject().put("id", id).put("transactor", account(t)).put("transactorId", t.optString("id")).put("subject", subject)
            .put("target", post.of(target)).put("cause", cause == null ? null : post.of(cause)).put("createTime", time)
            .put("status", strings(u.optJSONArray("readNotices")).contains(id) ? 2 : 1);
    }

    /** A time as the WEB pages show it, in China time. */
    static String webTime(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(seconds * 1000));
    }

    /** The nForum mail list page: table.mail-list rows newest first, 20 a page, li.page-pre i = count, ul.pagination links. */
    static String mailPage(JSONObject u, String folder, int page) throws Fail {
        if (!List.of("inbox", "outbox", "deleted").contains(folder)) throw new Fail(0, "错误的信箱");
        List<JSONObject> box = folder(u, folder);
        StringBuilder b = new StringBuilder("<div class=\"mail-list\"><table class=\"mail-list\"><tr><th></th><th>发信人</th><th>标题</th><th>时间</th></tr>");
        for (int i = box.size() - 1 - (page - 1) * 20; i >= 0 && i > box.size() - 1 - page * 20; i--) {
            JSONObject m = box.get(i);
            String peer = m.optString("to").equalsIgnoreCase(u.optString("name")) && folder.equals(m.optString("toBox")) ? m.optString("from") : m.optString("to");
            b.append("<tr><td><input type=\"checkbox\" class=\"mail-item\" name=\"m_").append(i).append("\"></td><td class=\"title_2\"><a href=\"/nForum/user/query/")
                .append(peer).append("\">").append(peer).append("</a></td><td class=\"title_3\"><a href=\"/nForum/mail/").append(folder).append('/').append(i)
                .append("\">").append(esc(m.optString("subject"))).append("</a></td><td class=\"title_4\">").append(webTime(m.optLong("time"))).append("</td></tr>");
        }
        b.append("</table></div><ul class=\"pagination\"><li class=\"page-pre\">信件总数:<i>").append(box.size()).append("</i></li>");
        for (int p = 1; p <= Math.max(1, (box.size() + 19) / 20); p++)
            b.append(p == page ? "<li class=\"page-select\"><a>" + p + "</a></li>" : "<li><a href=\"/nForum/mail/" + folder + "?p=" + p + "\">" + p + "</a></li>");
        return b.append("</ul>").toString();
    }

    /** A partition of the WEB top 10: div.hot-section, its h3 name, a li per topic (a.title, a.author, span.replies). */
    static String hotSection(String name, List<JSONObject> topics) {
        StringBuilder b = new StringBuilder("<div class=\"hot-section\"><h3>").append(esc(name)).append("</h3><ul>");
        for (JSONObject t : topics) {
            JSONObject first = list(t, "articles").get(0);
            b.append("<li><a class=\"title\" href=\"/nForum/article/").append(t.optString("board")).append('/').append(t.optString("id")).append("\">")
                .append(esc(first.optString("subject"))).append("</a> <a class=\"author\" href=\"/nForum/user/query/").append(first.optString("author")).append("\">")
                .append(first.optString("author")).append("</a> <span class=\"replies\">").append(list(t, "articles").size() - 1).append("</span></li>");
        }
        return b.append("</ul></div>").toString();
    }

    /** A small PNG whose colour comes from [key]: attachment images and avatars. */
    static Reply png(String key) throws Exception {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, key.hashCode() ^ (x * y));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    static String text(String html) { return html.replaceAll("<[^>]*>", ""); }

    /** A posted text as the forum keeps and serves a body: plain text, its lines as they came, markup characters as entities. */
    static String posted(String text) { return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** The images of WEB article [a] as the site shows them: a thumbnail img per image attachment, at its own /nForum/att address. */
    static String images(JSONObject t, JSONObject a) {
        StringBuilder h = new StringBuilder();
        List<JSONObject> files = list(a, "attachments");
        for (int n = 0; n < files.size(); n++) if ("image".equals(files.get(n).optString("type")))
            h.append("<img src=\"/nForum/att/").append(t.optString("board")).append('/').append(a.optString("id")).append('/').append(n).append("/middle\">");
        return h.toString();
    }
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
