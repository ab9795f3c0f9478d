/*
 * Groups static helpers that share no state. Two work on ChatMessage lists keyed by getId and
 * ordered or windowed by getTimestamp; the others build or clean up text, two of them through
 * TextUtils2.normalize. filterUnmatched does the most work: it narrows messages to outgoing
 * candidates inside a time window, pairs each with its quote-stripped content, then greedily
 * assigns at most one candidate to each pending item so no message is claimed twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReportUtilsKt {

    public static final List<ChatMessage> mergeSortedByKey(List<ChatMessage> list, List<ChatMessage> list2) {
        list.getClass();
        list2.getClass();
        Iterable merged = vw3.J4(list, list2);
        // Messages with the same id keep only the last occurrence.
        Map linkedHashMap = new LinkedHashMap<Object, Object>(bzi.u(l2e.j(mw3.d0(merged, 10)), 16));
        Iterator it = merged.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            ChatMessage message = (ChatMessage) element;
            // put on an existing key replaces the value but keeps the key's first insertion
            // position, so the map iterates in first-seen id order before sorting.
            linkedHashMap.put(message.getId(), element);
        }
        // The comparator reads only getTimestamp through m34.l, so messages with equal timestamps
        // are not told apart by anything else here.
        return vw3.z5((Iterable) linkedHashMap.values(), new Comparator() {
            @Override
            public final int compare(Object t1, Object t2) {
                return m34.l(((ChatMessage) t1).getTimestamp(), ((ChatMessage) t2).getTimestamp());
            }
        });
    }

    public static final String appendDeviceInfo(String body, boolean includeDeviceInfo, String deviceModel, String androidVersion, String appVersionName, String appVersionCode) {
        // Every string argument is null-checked through getClass, even on the false path where
        // only body is used.
        body.getClass();
        deviceModel.getClass();
        androidVersion.getClass();
        appVersionName.getClass();
        appVersionCode.getClass();
        if (!includeDeviceInfo) {
            return body;
        }
        // For example, with body "Hi", appVersionName "1.0" and appVersionCode "5", the result is
        // "Hi", a blank line, a "---" line, then three labelled lines, the last ending "1.0 (5)".
        return body + "\n\n---\n设备型号：" + deviceModel + "\nAndroid 版本：" + androidVersion + "\nApp 版本：" + appVersionName + " (" + appVersionCode + ")";
    }

    /**
     * When p9n.O3 accepts the normalized note, text is returned as given, without normalizing.
     * Otherwise normalized text and note are joined by a blank line.
     */
    public static final String appendNote(String text, String note) {
        text.getClass();
        note.getClass();
        TextUtils2 textUtils2 = TextUtils2.INSTANCE;
        // The note is normalized once, and that same value is both tested and appended.
        String normalizedNote = textUtils2.normalize(note);
        if (p9n.O3(normalizedNote)) {
            return text;
        }
        return textUtils2.normalize(text) + "\n\n" + normalizedNote;
    }

    /**
     * Returns the pending items that no outgoing message in messages accounts for. Each is copied
     * with its seenIds passed through pbl.D together with usedIds. An empty pending returns lw3.J()
     * without scanning messages.
     */
    public static final List<PendingMessage> filterUnmatched(List<ChatMessage> messages, List<PendingMessage> pending) {
        messages.getClass();
        pending.getClass();
        if (pending.isEmpty()) {
            return lw3.J();
        }
        // Candidate messages: timestamped between 2 s before and 5 min after some pending message.
        ArrayList arrayList = new ArrayList();
        for (ChatMessage msg : messages) {
            // Messages that are not outgoing, or whose timestamp is zero or negative, are dropped
            // before any window test.
            if (msg.isOutgoing() && msg.getTimestamp() > 0) {
                boolean matched = true;
                if (!pending.isEmpty()) {
                    Iterator<PendingMessage> it = pending.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            matched = false;
                            break;
                        }
                        PendingMessage item = it.next();
                        // An item whose seenIds already holds this id cannot admit the message;
                        // another item's window must hold it instead.
                        if (!item.getSeenIds().contains(msg.getId())) {
                            long delta = msg.getTimestamp() - item.getMessage().getTimestamp();
                            // delta may range from -2000 through 300000 ms. A pending message at
                            // 10000 admits candidates timestamped 8000 through 310000, and 310001
                            // fails.
                            if (-2000 <= delta && delta < 300001) {
                                break;
                            }
                        }
                    }
                    if (matched) {
                        arrayList.add(msg);
                    }
                }
            }
        }
        // Each candidate is given to rnp.a with its content after stripQuoteHeader, so stripping
        // runs once per candidate instead of once per comparison; a() and b() read the two back
        // below.
        ArrayList arrayList2 = new ArrayList(mw3.d0(arrayList, 10));
        for (Object element : arrayList) {
            ChatMessage message = (ChatMessage) element;
            arrayList2.add(rnp.a(message, MessageParser.INSTANCE.stripQuoteHeader(message.getContent())));
        }
        ArrayList<PendingMessage> unmatched = new ArrayList<>();
        // Ids of candidates claimed by any pending item during this call; a claimed id cannot
        // satisfy a later item.
        Set usedIds = new LinkedHashSet();
        // Matching is greedy in pending order. Each item takes the first candidate, in messages
        // order, whose stripped content passes dyb.g, whose id it has not seen, and that no
        // earlier item consumed.
        for (PendingMessage item : pending) {
            // The pending text is stripped the same way as the candidates before dyb.g compares
            // them.
            String content = MessageParser.INSTANCE.stripQuoteHeader(item.getMessage().getContent());
            Object found = null;
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                jsg pair = (jsg) next;
                ChatMessage candidate = (ChatMessage) pair.a();
                String candidateContent = (String) pair.b();
                if (dyb.g(candidateContent, content) && (!item.getSeenIds().contains(candidate.getId())) && (!usedIds.contains(candidate.getId()))) {
                    long d = candidate.getTimestamp() - item.getMessage().getTimestamp();
                    // The window is checked again for this specific item, because the first pass
                    // only required that some item's window contain the candidate.
                    if (-2000 <= d && d < 300001) {
                        found = next;
                        break;
                    }
                }
            }
            jsg matchedPair = (jsg) found;
            ChatMessage matchedMessage = matchedPair == null ? null : (ChatMessage) matchedPair.e();
            if (matchedMessage != null) {
                usedIds.add(matchedMessage.getId());
            }
            // An item with no candidate is kept, and matched items drop out of the result.
            if (matchedMessage == null) {
                unmatched.add(item);
            }
        }
        // usedIds is complete only after the loop above, so every unmatched item is copied with
        // all ids claimed in this call, not just those claimed before it.
        ArrayList<PendingMessage> result = new ArrayList<>(mw3.d0(unmatched, 10));
        Iterator<PendingMessage> it4 = unmatched.iterator();
        while (it4.hasNext()) {
            PendingMessage item = it4.next();
            result.add(PendingMessage.copy$default(item, null, pbl.D(item.getSeenIds(), usedIds), 1, null));
        }
        return result;
    }

    public static final String getDisplayName(TopicItem topicItem) {
        topicItem.getClass();
        TextUtils2 textUtils2 = TextUtils2.INSTANCE;
        String authorNameRaw = topicItem.getAuthorName();
        // The label is used when the author name is null or p9n.O3 accepts it.
        if ((authorNameRaw != null && p9n.O3(authorNameRaw)) || authorNameRaw == null) {
            authorNameRaw = topicItem.getAuthorLabel();
            // Cut at the first ASCII or full-width opening parenthesis.
            int i = 0;
            int length = authorNameRaw.length();
            while (true) {
                if (i < length) {
                    char ch = authorNameRaw.charAt(i);
                    if (ch == '(' || ch == 65288) {
                        // For a label "ab(c)" the loop stops at index 2 and keeps "ab". A label
                        // without either character is used whole.
                        authorNameRaw = authorNameRaw.substring(0, i);
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
        String displayName = textUtils2.normalize(authorNameRaw);
        // A normalized name equal to either listed string is discarded as if no name were present.
        if (obl.u(new String[]{"未知用户", "未知作者"}).contains(displayName)) {
            displayName = null;
        }
        // The method never returns null; a discarded or null name becomes the empty string.
        return displayName == null ? "" : displayName;
    }

}
