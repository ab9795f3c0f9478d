/*
 * Keeps an in-memory, observable log of HTTP requests, cookie changes and other events, recorded
 * only while the enabled state is true, with values under sensitive-looking names replaced by a
 * fixed marker string. Companion.getOrCreate builds one shared instance with double-checked
 * locking. It seeds the enabled flag from a private SharedPreferences file and passes a callback
 * that writes the flag back; disable is the only shown caller of that callback. logRequest,
 * logCookieChanges and logEvent all run under the instance lock, take the next id from nextId, and
 * store into logsState the new LogEntry combined with the current list and the bound 120. Readers
 * observe getEnabled and getLogs, which are read-only states derived from the mutable ones.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import okhttp3.RequestBody;

public final class NetworkDebugger {

    /**
     * Static-style entry points for the shared debugger held in NetworkDebugger.instance.
     */
    public static final class Companion {
        public Companion(DefaultMarker marker) {
            this();
        }

        public static Unit saveEnabled(SharedPreferences preferences, boolean enabled) {
            // apply() queues the disk write asynchronously; returning Unit lets this method serve
            // as the Function1 callback built in getOrCreate.
            preferences.edit().putBoolean("enabled", enabled).apply();
            return Unit.INSTANCE;
        }

        /** Returns the shared capture instance, creating it from the app-specific enablement setting on first use. */
        public final NetworkDebugger getOrCreate(Context context) {
            // Throws NullPointerException for a null context before the shared instance is
            // touched.
            context.getClass();
            // Fast path without locking; because the instance field is volatile, an already
            // published debugger is visible here.
            NetworkDebugger existing = NetworkDebugger.getInstance();
            if (existing != null) {
                return existing;
            }
            synchronized (this) {
                // Checked again under the lock, so two threads that both pass the fast path create
                // only one debugger.
                NetworkDebugger created = NetworkDebugger.getInstance();
                if (created == null) {
                    // Preferences come from the application context in private mode (0). The
                    // callback captures prefs, so later disable calls write the "enabled" key of
                    // this same file.
                    Context appContext = context.getApplicationContext();
                    SharedPreferences prefs = appContext.getSharedPreferences("smth_network_debug", 0);
                    created = new NetworkDebugger(prefs.getBoolean("enabled", false), enabled -> saveEnabled(prefs, enabled));
                    NetworkDebugger.setInstance(created);
                }
                return created;
            }
        }

        /** Records an event entry on the shared instance, if one exists. */
        public final void logEvent(String method, String url, String status) {
            method.getClass();
            url.getClass();
            status.getClass();
            // Events are dropped silently when no instance exists yet, so calling this before
            // getOrCreate records nothing.
            NetworkDebugger debugger = NetworkDebugger.getInstance();
            if (debugger != null) {
                // Mask 16 leaves retryCommand null; the category is always EVENT on this path.
                NetworkDebugger.logEvent$default(debugger, LogCategory.EVENT, method, url, status, null, 16, null);
            }
        }

        public Companion() {}
    }

    /** The shared instance (see Companion.getOrCreate), callable as NetworkDebugger.getOrCreate(context). */
    public static NetworkDebugger getOrCreate(Context context) {
        return companion.getOrCreate(context);
    }

    /**
     * Returns the same shared instance as getOrCreate rather than a separate debugger.
     */
    public static NetworkDebugger create(Context context) {
        return companion.getOrCreate(context);
    }

    public static final int MAX_ENTRIES = 8;
    public static final Companion companion = new Companion(null);
    /**
     * Written by getOrCreate under its lock and by setInstance; volatile so the unlocked first
     * read in getOrCreate sees it.
     */
    public static volatile NetworkDebugger instance;

    public final Function1<Boolean, Unit> onEnabledChanged;
    public final MutableObjectState<Boolean> enabledState;
    public final ReadOnlyState<Boolean> enabled;
    public final MutableObjectState<List<LogEntry>> logsState;
    public final ReadOnlyState<List<LogEntry>> logs;
    /**
     * Incremented before each stored entry, so ids start at 1 and are shared by request, cookie
     * and event entries; clear does not reset it.
     */
    public long nextId;

    public NetworkDebugger(boolean enabledInitial, Function1<? super Boolean, Unit> onEnabledChanged) {
        onEnabledChanged.getClass();
        // Kept as Function1<Boolean, Unit>; among the shown methods, only disable invokes it.
        this.onEnabledChanged = (Function1<Boolean, Unit>) onEnabledChanged;
        // Capture starts in the state given by the initial flag.
        this.enabledState = MutableStates.a(Boolean.valueOf(enabledInitial));
        this.enabled = StateFlows.l(this.enabledState);
        this.logsState = MutableStates.a(ArrayLists.J());
        this.logs = StateFlows.l(this.logsState);
    }

    public NetworkDebugger() {
        // Mask 3 sets bits 1 and 2, so capture starts disabled and ignoreEnabled becomes the
        // callback; the false and null arguments here are ignored.
        this(false, null, 3, null);
    }

    public NetworkDebugger(boolean enabledInitial, Function1 onEnabledChanged, int mask, DefaultMarker marker) {
        this((mask & 1) != 0 ? false : enabledInitial, (mask & 2) != 0 ? NetworkDebugger::ignoreEnabled : onEnabledChanged);
    }

    public final ReadOnlyState<Boolean> getEnabled() {
        return this.enabled;
    }

    public final ReadOnlyState<List<LogEntry>> getLogs() {
        return this.logs;
    }

    /** Turns capture off, empties the log when clearData, and reports the resulting state to the callback. */
    public final synchronized void disable(boolean clearData) {
        this.enabledState.setValue(Boolean.FALSE);
        if (clearData) {
            this.logsState.setValue(ArrayLists.J());
        }
        // The callback runs while the lock is held and always receives false, the value just
        // written.
        this.onEnabledChanged.invoke(this.enabledState.getValue());
    }

    public final synchronized void clear() {
        // Only the entries are dropped; the enabled flag and nextId keep their values.
        this.logsState.setValue(ArrayLists.J());
    }

    public final synchronized void logRequest(Request request, Integer responseCode, String responseBody, String errorMessage, Long durationMillis) {
        request.getClass();
        responseBody.getClass();
        // When capture is disabled, the method returns before any URL or body work, so nothing is
        // formatted.
        if (!this.enabledState.getValue().booleanValue()) {
            return;
        }
        UrlBuilder urlBuilder = request.q().H();
        Iterable<String> parameterNames = (Iterable) request.q().R();
        // Sensitive query parameter names are gathered first, then each one is handed with the
        // marker string to the builder's W before the URL text is produced from h().
        List<String> sensitive = new ArrayList<>();
        for (String parameterName : parameterNames) {
            if (isSensitive(parameterName)) {
                sensitive.add(parameterName);
            }
        }
        Iterator<String> sensitiveIterator = sensitive.iterator();
        while (sensitiveIterator.hasNext()) {
            String name = sensitiveIterator.next();
            urlBuilder.W(name, "[\u9690\u85cf]");
        }
        String url = urlBuilder.h().toString();
        RequestBody body = request.f();
        // Headers are read only from a body that also implements HeaderSource; any other body, or
        // none, yields an empty header text.
        HeaderSource headers = body instanceof HeaderSource ? (HeaderSource) body : null;
        String headersText;
        if (headers == null) {
            headersText = null;
        } else {
            // formatHeaderLine builds one line for each index RangeUtils.W1 yields for 0 and
            // headers.w(), and "\n" is passed as the separator.
            headersText = CollectionOps.r3(RangeUtils.W1(0, headers.w()), "\n", null, null, 0, null,
                    (Function1<Integer, CharSequence>) index -> formatHeaderLine(headers, this, index), 30, null);
        }
        String loggedHeaders = headersText == null ? "" : headersText;
        // When the "sign-in" check on request.q().x() passes, a fixed marker is stored and
        // formatBody is never called.
        String loggedBody = StringUtils.n3(request.q().x(), "sign-in", false, 2, null) ? "[\u767b\u5f55\u54cd\u5e94\u5df2\u9690\u85cf]" : formatBody(responseBody);
        long id = this.nextId + 1;
        this.nextId = id;
        // Mask 768 sets bits 8 and 9, the positions of the last two null arguments, so LogEntry's
        // defaults apply to them.
        LogEntry entryValue = new LogEntry(id, request.m(), url, loggedHeaders, responseCode, loggedBody, errorMessage, durationMillis, null, null, 768, null);
        // The new entry and the current list are passed to CollectionOps with 120;
        // logCookieChanges and logEvent repeat this same update.
        this.logsState.setValue(CollectionOps.O5(CollectionOps.J4(CollectionsKt.listOf(entryValue), this.logsState.getValue()), 120));
    }

    public static void logRequest$default(NetworkDebugger debugger, Request request, Integer responseCode, String responseBody, String errorMessage, Long durationMillis, int mask, Object marker) {
        // Bit 1 (request) is never defaulted, so mask 6 yields a null responseCode and an empty
        // responseBody.
        if ((mask & 2) != 0) {
            responseCode = null;
        }
        if ((mask & 4) != 0) {
            responseBody = "";
        }
        if ((mask & 8) != 0) {
            errorMessage = null;
        }
        if ((mask & 16) != 0) {
            durationMillis = null;
        }
        debugger.logRequest(request, responseCode, responseBody, errorMessage, durationMillis);
    }

    public static CharSequence formatHeaderLine(HeaderSource headers, NetworkDebugger debugger, int index) {
        String name = headers.v(index);
        // A sensitive header name gets the marker; any other value passes through TextLimits.A9
        // with 4096 before it is joined as name, ": ", value.
        String value = debugger.isSensitive(name) ? "[\u9690\u85cf]" : TextLimits.A9(headers.x(index), 4096);
        return name + ": " + value;
    }

    public final synchronized void logCookieChanges(String storageTypeLabel, String domain, List<CookieEntry> before, List<CookieEntry> after, List<CookieEntry> persisted) {
        storageTypeLabel.getClass();
        domain.getClass();
        before.getClass();
        after.getClass();
        persisted.getClass();
        if (!this.enabledState.getValue().booleanValue()) {
            return;
        }
        // The initial map capacity is derived from the list size, or from 10 when the Iterable is
        // not a Collection, together with 16.
        int beforeCapacity = RangeUtils.u(MapCapacityHelper.j(CollectionsKt.collectionSizeOrDefault(before, 10)), 16);
        Map<Triple<String, String, String>, CookieEntry> beforeMap = new LinkedHashMap<>(beforeCapacity);
        for (CookieEntry cookie : before) {
            // Cookies with an equal cookieKey triple overwrite each other, so the last one in the
            // list wins.
            beforeMap.put(cookieKey(cookie), cookie);
        }
        int afterCapacity = RangeUtils.u(MapCapacityHelper.j(CollectionsKt.collectionSizeOrDefault(after, 10)), 16);
        Map<Triple<String, String, String>, CookieEntry> afterMap = new LinkedHashMap<>(afterCapacity);
        for (CookieEntry cookie : after) {
            afterMap.put(cookieKey(cookie), cookie);
        }
        int persistedCapacity = RangeUtils.u(MapCapacityHelper.j(CollectionsKt.collectionSizeOrDefault(persisted, 10)), 16);
        Map<String, CookieEntry> persistedByName = new LinkedHashMap<>(persistedCapacity);
        for (CookieEntry cookie : persisted) {
            // Persisted cookies are matched by s() alone, and the last duplicate wins.
            persistedByName.put(cookie.s(), cookie);
        }
        long now = System.currentTimeMillis();
        // SetsKt.plus keeps insertion order, so lines follow the before list first and then the
        // cookies found only in after.
        Iterable<Triple<String, String, String>> all = (Iterable) SetsKt.plus(beforeMap.keySet(), (Iterable) afterMap.keySet());
        List<String> lines = new ArrayList<>();
        for (Triple<String, String, String> key : all) {
            CookieEntry beforeCookie = beforeMap.get(key);
            CookieEntry afterCookie = afterMap.get(key);
            // A pair that passes the ObjectEquality check produces no line.
            if (ObjectEquality.g(beforeCookie, afterCookie)) {
                continue;
            } else {
                // A null afterCookie picks the first label, a null beforeCookie picks the second,
                // and a cookie present in both lists picks the third.
                String operation = afterCookie == null ? "\u5220\u9664" : beforeCookie == null ? "\u65b0\u589e" : "\u66f4\u65b0";
                CookieEntry current = afterCookie == null ? beforeCookie : afterCookie;
                if (current == null) {
                    continue;
                } else {
                    CookieEntry persistedNative = persistedByName.get(current.s());
                    // The first fixed text is used when afterCookie is null and the second when
                    // w() is false. Otherwise o() is printed as an ISO-8601 instant after one of
                    // two prefixes; the first prefix applies only when storageTypeLabel is "WEB"
                    // and the persisted cookie with that s() is missing or has w() false.
                    String retention = afterCookie == null ? "\u5df2\u79fb\u9664" : !afterCookie.w() ? "\u4f1a\u8bdd Cookie" : (ObjectEquality.g(storageTypeLabel, "WEB") && (persistedNative == null || !persistedNative.w())) ? "\u672c\u5730\u4fdd\u7559\u81f3 " + Instant.ofEpochMilli(afterCookie.o()) : "\u8fc7\u671f\u65f6\u95f4 " + Instant.ofEpochMilli(afterCookie.o());
                    String remaining = "";
                    if (afterCookie != null && afterCookie.w()) {
                        // The seconds until o() are passed through RangeUtils.v with 0, then split
                        // with 86400, 3600 and 60; for example, 90061 seconds gives 1, 1, 1 and 1
                        // in the four fields.
                        long seconds = RangeUtils.v((afterCookie.o() - now) / 1000L, 0L);
                        remaining = "\uff08\u5269\u4f59 " + seconds / 86400L + " \u5929 " + seconds % 86400L / 3600L + " \u5c0f\u65f6 " + seconds % 3600L / 60L + " \u5206 " + seconds % 60L + " \u79d2\uff09";
                    }
                    String value;
                    // A removed cookie shows its old value, or an empty string. A changed value
                    // shows the old value, a separator and the new value. Otherwise only the new
                    // value is shown.
                    if (afterCookie == null) {
                        value = beforeCookie != null ? beforeCookie.z() : null;
                        if (value == null) {
                            value = "";
                        }
                    } else if (beforeCookie != null && !ObjectEquality.g(beforeCookie.z(), afterCookie.z())) {
                        value = beforeCookie.z() + " \u2192 " + afterCookie.z();
                    } else {
                        value = afterCookie.z();
                    }
                    String line = operation + " " + current.s() + " \u00b7 " + current.n() + current.v() + " \u00b7 " + retention + remaining + "\n\u503c\uff1a" + value;
                    lines.add(line);
                }
            }
        }
        // When there are no differences, nothing is stored and nextId does not advance.
        if (lines.isEmpty()) {
            return;
        }
        long id = this.nextId + 1;
        this.nextId = id;
        // The method slot holds "Cookie", the URL slot holds storageTypeLabel and domain with a
        // separator between them, and the body holds the lines with "\n". Mask 640 sets bits 7 and
        // 9.
        LogEntry entryValue = new LogEntry(id, "Cookie", storageTypeLabel + " \u00b7 " + domain, "", null, CollectionOps.r3(lines, "\n", null, null, 0, null, null, 62, null), null, null, LogCategory.EVENT, null, 640, null);
        this.logsState.setValue(CollectionOps.O5(CollectionOps.J4(CollectionsKt.listOf(entryValue), this.logsState.getValue()), 120));
    }

    public static void logCookieChanges$default(NetworkDebugger debugger, String storageTypeLabel, String domain, List before, List after, List persisted, int mask, Object marker) {
        // Only persisted (bit 16) can be defaulted; it becomes ArrayLists.J().
        if ((mask & 16) != 0) {
            persisted = ArrayLists.J();
        }
        debugger.logCookieChanges(storageTypeLabel, domain, before, after, persisted);
    }

    public static final Triple<String, String, String> cookieKey(CookieEntry cookie) {
        // Equal s(), n() and v() values identify one cookie across the before and after lists.
        return new Triple<>(cookie.s(), cookie.n(), cookie.v());
    }

    /**
     * Unlike logRequest, this method applies no redaction: status goes into the body slot as
     * given, and retryCommand is kept on the entry.
     */
    public final synchronized void logEvent(LogCategory category, String method, String url, String status, Function1<? super Continuation<? super Unit>, ? extends Object> retryCommand) {
        category.getClass();
        method.getClass();
        url.getClass();
        status.getClass();
        if (!this.enabledState.getValue().booleanValue()) {
            return;
        }
        long id = this.nextId + 1;
        this.nextId = id;
        // Mask 128 sets only bit 7, the position of the null just before category.
        LogEntry entryValue = new LogEntry(id, method, url, "", null, status, null, null, category, retryCommand, 128, null);
        this.logsState.setValue(CollectionOps.O5(CollectionOps.J4(CollectionsKt.listOf(entryValue), this.logsState.getValue()), 120));
    }

    public static void logEvent$default(NetworkDebugger debugger, LogCategory category, String method, String url, String status, Function1 retryCommand, int mask, Object marker) {
        if ((mask & 16) != 0) {
            retryCommand = null;
        }
        debugger.logEvent(category, method, url, status, retryCommand);
    }

    public final String formatBody(String raw) {
        try {
            // The length is measured in chars, so a body longer than 65536 chars gets a fixed
            // marker without being parsed.
            if (raw.length() > 65536) {
                return "[\u54cd\u5e94\u8d85\u8fc7 64 KiB\uff0c\u672a\u8bb0\u5f55\u6b63\u6587]";
            }
            Object parsed;
            try {
                // nextValue reads only the first JSON value; a parse failure is caught here and
                // becomes null below, so it ends up as the non-JSON marker.
                parsed = Outcome.of(new JSONTokener(raw).nextValue());
            } catch (Throwable e) {
                parsed = Outcome.of(ResultKt.createFailure(e));
            }
            if (Outcome.isFailure(parsed)) {
                parsed = null;
            }
            Object any = parsed;
            // Redaction changes the parsed tree in place before it is serialized with an indent of
            // 2.
            redactSensitive(this, any);
            if (any instanceof JSONObject) {
                String string = ((JSONObject) any).toString(2);
                string.getClass();
                return string;
            }
            if (any instanceof JSONArray) {
                String string2 = ((JSONArray) any).toString(2);
                string2.getClass();
                return string2;
            }
            // Reached on parse failure and for a bare string, number, boolean or JSON null.
            return "[\u975e JSON \u54cd\u5e94\uff0c\u672a\u8bb0\u5f55\u6b63\u6587]";
        } catch (Throwable thrown) {
            // Anything thrown while formatting, such as a JSONException from toString, leaves
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Walks objects and arrays recursively. A sensitive key has its whole value replaced by the
     * marker, even a nested object, and that value is not visited. Other node types are left
     * untouched.
     */
    public static final void redactSensitive(NetworkDebugger debugger, Object node) throws JSONException {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            Iterator<String> keyIterator = object.keys();
            keyIterator.getClass();
            for (String key : SequenceUtils.I3(SequencesKt.asSequence(keyIterator))) {
                key.getClass();
                if (debugger.isSensitive(key)) {
                    object.put(key, "[\u9690\u85cf]");
                } else {
                    redactSensitive(debugger, object.opt(key));
                }
            }
            return;
        }
        if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            // Array elements are visited by index; only objects and arrays among them can change.
            Iterator indices = RangeUtils.W1(0, array.length()).iterator();
            while (indices.hasNext()) {
                Object element = array.opt(((IntIterator) indices).nextInt());
                redactSensitive(debugger, element);
            }
        }
    }

    public final boolean isSensitive(String name) {
        // Locale.ROOT keeps lowercasing independent of the device locale, such as the Turkish
        // dotless i rule.
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lower = name.toLowerCase(locale);
        lower.getClass();
        // The first six words are checked through StringUtils.n3, while "pwd" and "kbs-key" must
        // pass ObjectEquality.g against the whole lowercased name.
        return StringUtils.n3(lower, "password", false, 2, null) || StringUtils.n3(lower, "passwd", false, 2, null) || StringUtils.n3(lower, "token", false, 2, null) || StringUtils.n3(lower, "cookie", false, 2, null) || StringUtils.n3(lower, "secret", false, 2, null) || StringUtils.n3(lower, "authorization", false, 2, null) || ObjectEquality.g(lower, "pwd") || ObjectEquality.g(lower, "kbs-key");
    }

    /**
     * Default callback, used when none is supplied; it does nothing with the flag.
     */
    public static Unit ignoreEnabled(boolean enabled) {
        return Unit.INSTANCE;
    }

    public static final NetworkDebugger getInstance() {
        return instance;
    }

    public static final void setInstance(NetworkDebugger networkDebugger) {
        instance = networkDebugger;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
