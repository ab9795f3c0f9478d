/*
 * Turns JSON responses for private-message sessions, inbox conversation lists and notification
 * lists into ChatMessage, MessagePage and MessageItem objects. parseSession and parseItems read
 * fields through JsonUtils and build sender profiles from UserMapper. firstNonEmpty picks the
 * first usable id, name or text from a chain of candidates. Bodies are cleaned by normalizeBody or
 * htmlToText, and times go through NewsmthJsonParser.normalizeTimestamp. A required field that is
 * missing or has the wrong shape is reported through ErrorReporter, and the whole parse then
 * returns null instead of a partial result. stripQuoteHeader gives quote-free text so two copies
 * of a reply can be compared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageParser {
    public static final int ZERO = 0;
    public static final MessageParser INSTANCE = new MessageParser();

    /**
     * Serves as the line filter for the inbox preview, so empty lines drop out; text must not be
     * null.
     */
    public static boolean isNotEmpty(String text) {
        return text.length() > 0;
    }

    /**
     * Lets null through untouched instead of normalizing it, so firstNonEmpty can receive optional
     * JSON fields directly.
     */
    public static String cleanOrNull(String text) {
        return text == null ? null : TextUtils2.INSTANCE.normalize(text);
    }

    // 忽略空白字符后与标签比较
    public static final boolean matchesLabel(String text, String label) {
        // Characters for which dd3.r is true are dropped from the p9n.R5 result before the dyb.g
        // comparison with label; normalizeBody uses this to recognise the 寄信人, 标题, 发信站 and 来源
        // header lines.
        CharSequence stripped = p9n.R5(text, ':', "");
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < stripped.length(); index++) {
            char c = stripped.charAt(index);
            if (!dd3.r(c)) {
                builder.append(c);
            }
        }
        return dyb.g(builder.toString(), label);
    }

    /**
     * Used for notification target and cause bodies, with an empty string passed when a body is
     * absent. f3c.m parses the content, and the matching elements are removed. The text is then
     * run through PostTextParser.htmlToText with argument 1 and normalizeLineWithDefaults.
     */
    public final String htmlToText(String content) {
        yx6 document = f3c.m(content);
        // 关闭格式化输出
        document.r3().s(false);
        // 移除引用、脚本和样式
        document.E2(".article-quote,script,style").U();
        // Text is read only after the removal above, so quoted, script and style content never
        // reaches the result.
        String text = document.c3().W1();
        return PostTextParser.normalizeLineWithDefaults(PostTextParser.INSTANCE, PostTextParser.INSTANCE.htmlToText(text, 1), null, 2, null);
    }

    /**
     * Returns null when messages, account, speaker or pager is present but not of the expected
     * JSON type. currentPage is used only when pager supplies neither page nor currentPage.
     */
    public final MessagePage parseSession(JSONObject json, int currentPage) {
        // isNull is true both for a missing key and for JSON null, so either one yields an empty
        // page; a non-array value makes optJSONArray return null and is reported below.
        JSONArray messages = json.isNull("messages") ? new JSONArray() : json.optJSONArray("messages");
        if (messages == null) {
            ErrorReporter.report(null, "会话响应 messages 格式异常");
            return null;
        }
        // account and speaker are optional, but a value that is present and not an object aborts
        // the parse.
        JSONObject account = json.isNull("account") ? null : json.optJSONObject("account");
        if (!json.isNull("account") && account == null) {
            ErrorReporter.report(null, "会话响应 account 格式异常");
            return null;
        }
        JSONObject speaker = json.isNull("speaker") ? null : json.optJSONObject("speaker");
        if (!json.isNull("speaker") && speaker == null) {
            ErrorReporter.report(null, "会话响应 speaker 格式异常");
            return null;
        }
        AccountProfile accountProfile = account != null ? UserMapper.Companion.parse(account) : null;
        AccountProfile speakerProfile = speaker != null ? UserMapper.Companion.parse(speaker) : null;
        // With no account, or with an account lacking both id and name, myResId is "" and no
        // message counts as mine.
        String myResId = firstNonEmpty(accountProfile == null ? null : accountProfile.getId(), accountProfile == null ? null : accountProfile.getName());
        java.util.List<JSONObject> rawMessages = JsonUtils.objects(messages);
        java.util.List<ChatMessage> items = new ArrayList<>(mw3.d0(rawMessages, 10));
        Iterator<JSONObject> iterator = rawMessages.iterator();
        while (iterator.hasNext()) {
            JSONObject rawMessage = iterator.next();
            TextUtils2 textUtils = TextUtils2.INSTANCE;
            String senderId = textUtils.normalize(JsonUtils.getString(rawMessage, "senderId"));
            boolean mine = myResId.length() > 0 && dyb.g(senderId, myResId);
            AccountProfile source = mine ? accountProfile : speakerProfile;
            // A message with no matching profile still gets a sender, built from a blank profile
            // and filled from senderId below.
            if (source == null) {
                source = new AccountProfile("", "", "", "", null, null, null, null, 240, null);
            }
            // The id falls back from profile id to profile name to senderId. The display name
            // tries name first and ends at 未知用户, so it is never empty.
            AccountProfile sender = AccountProfile.copyWithDefaults$default(
                    source,
                    firstNonEmpty(source.getId(), source.getName(), senderId),
                    firstNonEmpty(source.getName(), source.getId(), senderId, "未知用户"),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    252,
                    null
            );
            String messageId = textUtils.normalize(JsonUtils.getString(rawMessage, "id"));
            // A message without an id gets one derived from sender and time, e.g. senderId "alice"
            // with sendTime 1700 gives "alice-1700.0", and with no numeric sendTime it gives
            // "alice-0.0"; two such messages can therefore share an id.
            if (messageId.length() == 0) {
                Object rawSendTime = rawMessage.opt("sendTime");
                Number sendTimeNumber = rawSendTime instanceof Number ? (Number) rawSendTime : null;
                messageId = senderId + "-" + (sendTimeNumber == null ? 0.0d : sendTimeNumber.doubleValue());
            }
            // The body falls back from normalized body to subject to 暂无内容. A missing sendTime
            // reaches normalizeTimestamp as 0.
            items.add(new ChatMessage(messageId, sender, firstNonEmpty(normalizeBody(JsonUtils.getString(rawMessage, "body")), JsonUtils.getString(rawMessage, "subject"), "暂无内容"), NewsmthJsonParser.INSTANCE.normalizeTimestamp(rawMessage.optLong("sendTime")), mine));
        }
        // Messages are put in order with MessageComparator, which compares send times.
        items = vw3.z5(items, new MessageComparator<>());
        JSONObject pager = json.isNull("pager") ? null : json.optJSONObject("pager");
        // pager is checked only after all messages are built, so a malformed pager discards them
        // and returns null.
        if (!json.isNull("pager") && pager == null) {
            ErrorReporter.report(null, "会话响应 pager 格式异常");
            return null;
        }
        Integer currentPageValue = pager == null ? null : JsonUtils.getInteger(pager, "page");
        // The page number comes from pager.page, else pager.currentPage, else the caller's
        // currentPage.
        currentPage = currentPageValue != null ? currentPageValue : (pager == null ? null : JsonUtils.getInteger(pager, "currentPage")) != null ? (pager == null ? null : JsonUtils.getInteger(pager, "currentPage")) : currentPage;
        Integer totalValue = pager == null ? null : JsonUtils.getInteger(pager, "total");
        // The total comes from total, else totalPages, else the current page itself, which makes
        // the more-pages flag false. For example, page 2 of total 5 gives true, and page 5 of 5
        // gives false.
        if (totalValue == null) {
            Integer totalValue2 = pager == null ? null : JsonUtils.getInteger(pager, "totalPages");
            totalValue = totalValue2 != null ? totalValue2 : currentPage;
        }
        return new MessagePage(items, currentPage, currentPage < totalValue, speakerProfile);
    }

    /**
     * Each value is passed through cleanOrNull, and the first result with nonzero length is
     * returned. When none qualifies the result is "", never null.
     */
    public final String firstNonEmpty(String... values) {
        Iterator iterator = e8l.S1(tq0.T5(values), MessageParser::cleanOrNull).iterator();
        String value = null;
        while (iterator.hasNext()) {
            String candidate = (String) iterator.next();
            if (candidate.length() > 0) {
                value = candidate;
                break;
            }
        }
        return value == null ? "" : value;
    }

    /**
     * INBOX builds one item per conversation, and every other category reads the notifies array.
     * Returns null when the required array is missing, when a conversation lacks an id, or on the
     * empty-group assertion.
     */
    public final List<MessageItem> parseItems(JSONObject json, MessageCategory category) {
        if (category == MessageCategory.INBOX) {
            JSONArray conversationsArray = json.optJSONArray("conversations");
            if (conversationsArray == null) {
                ErrorReporter.report(null, "私信列表缺少 conversations");
                return null;
            }
            // lastMessages are grouped by conversationId in arrival order, so that each
            // conversation can be matched to its newest message.
            java.util.List<JSONObject> lastMessages = JsonUtils.objects(json.optJSONArray("lastMessages"));
            java.util.Map<String, java.util.List<JSONObject>> grouped = new LinkedHashMap<>();
            Iterator<JSONObject> iterator = lastMessages.iterator();
            while (iterator.hasNext()) {
                JSONObject message = iterator.next();
                String conversationId = JsonUtils.getString(message, "conversationId");
                java.util.List<JSONObject> items = grouped.get(conversationId);
                if (items == null) {
                    items = new ArrayList<>();
                    grouped.put(conversationId, items);
                }
                items.add(message);
            }
            Map<String, JSONObject> latestMessages = new LinkedHashMap<>(l2e.j(grouped.size()));
            Iterator<Map.Entry<String, java.util.List<JSONObject>>> groupedIterator = grouped.entrySet().iterator();
            while (groupedIterator.hasNext()) {
                Map.Entry<String, java.util.List<JSONObject>> entry = groupedIterator.next();
                String key = entry.getKey();
                Iterator<JSONObject> messageIterator = entry.getValue().iterator();
                if (messageIterator.hasNext()) {
                    JSONObject max = messageIterator.next();
                    if (messageIterator.hasNext()) {
                        long maxValue = max.optLong("sendTime");
                        do {
                            JSONObject next = messageIterator.next();
                            long nextValue = next.optLong("sendTime");
                            // Strict comparison keeps the earlier message on equal sendTime; for
                            // example, times 5, 9, 9 pick the first 9.
                            if (maxValue < nextValue) {
                                max = next;
                                maxValue = nextValue;
                            }
                        } while (messageIterator.hasNext());
                    }
                    latestMessages.put(key, max);
                } else {
                    // Every group is created with one message already added, so this branch is not
                    // expected to run.
                    AssertUtil.fail();
                    return null;
                }
            }
            java.util.List<JSONObject> conversations = JsonUtils.objects(conversationsArray);
            java.util.List<MessageItem> messages = new ArrayList<>(mw3.d0(conversations, 10));
            int currentIndex = 0;
            for (Object obj : conversations) {
                int nextIndex = currentIndex + 1;
                // currentIndex is the conversation's position, kept for the positional fallback
                // below; the negative check guards against counter overflow.
                if (currentIndex < 0) {
                    lw3.b0();
                }
                JSONObject conversation = (JSONObject) obj;
                String userId = JsonUtils.getString(conversation, "id");
                // A single conversation whose id is rejected by p9n.O3 causes the whole list to be
                // dropped, returning null.
                if (p9n.O3(userId)) {
                    ErrorReporter.report(null, "私信缺少 ID");
                    return null;
                }
                JSONObject latest = latestMessages.get(userId);
                // When no last message carries this conversation's id, the message at the same
                // position in lastMessages is used; latest may still be null, and every read below
                // allows for that.
                if (latest == null) {
                    latest = (JSONObject) vw3.b3(lastMessages, currentIndex);
                }
                JSONObject speakerJson = conversation.optJSONObject("speaker");
                AccountProfile speaker = speakerJson != null ? UserMapper.Companion.parse(speakerJson) : null;
                AccountProfile source = speaker != null ? speaker : new AccountProfile("", "", "", "", null, null, null, null, 240, null);
                TextUtils2 textUtils = TextUtils2.INSTANCE;
                String normalizedSpeakerId = textUtils.normalize(JsonUtils.getString(conversation, "speakerId"));
                // The id prefers the parsed speaker's id, then speakerId, then the speaker's name.
                // The name prefers the speaker's name, then id, then speakerId.
                AccountProfile account = AccountProfile.copyWithDefaults$default(
                        source,
                        firstNonEmpty(source.getId(), normalizedSpeakerId, source.getName()),
                        firstNonEmpty(source.getName(), source.getId(), normalizedSpeakerId),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        252,
                        null
                );
                String rawSubject = latest == null ? null : JsonUtils.getString(latest, "subject");
                if (rawSubject == null) {
                    rawSubject = "";
                }
                String cleanedSubject = textUtils.normalize(rawSubject);
                // An empty subject, or one matched to "Untitled" by j9n.c2, falls back to 站内信.
                String subject = cleanedSubject.length() != 0 && !j9n.c2(cleanedSubject, "Untitled", true) ? cleanedSubject : null;
                if (subject == null) {
                    subject = "站内信";
                }
                String rawBody = latest == null ? null : JsonUtils.getString(latest, "body");
                if (rawBody == null) {
                    rawBody = "";
                }
                String body = normalizeBody(rawBody);
                // fallbackId is the raw speakerId or, failing that, the account id, and identifies
                // the other party in the conversation.
                String fallbackId = firstNonEmpty(JsonUtils.getString(conversation, "speakerId"), account.getId());
                String rawSenderId = latest == null ? null : JsonUtils.getString(latest, "senderId");
                if (rawSenderId == null) {
                    rawSenderId = "";
                }
                String senderId = textUtils.normalize(rawSenderId);
                String rawRecipientId = latest == null ? null : JsonUtils.getString(latest, "recipientId");
                if (rawRecipientId == null) {
                    rawRecipientId = "";
                }
                String recipientId = textUtils.normalize(rawRecipientId);
                String title = NewsmthJsonParser.INSTANCE.normalizeText(subject);
                // 正文中非空行以空格连接作为预览
                String preview = e8l.H1(e8l.P0(p9n.d4(body), MessageParser::isNotEmpty), " ", null, null, 0, null, null, 62, null);
                // The time comes from the latest message's sendTime, or from the conversation's
                // lastTime when no message matched.
                long timestamp = NewsmthJsonParser.INSTANCE.normalizeTimestamp(latest != null ? latest.optLong("sendTime") : conversation.optLong("lastTime"));
                // optInt also converts numeric strings, so a string "3" sets unread true while the
                // status below stays UNKNOWN, because that needs an actual Number.
                boolean unread = conversation.optInt("unread") > 0;
                // The conversation id is the other party's id, or the conversation's own id when
                // p9n.O3 rejects fallbackId.
                String conversationId = p9n.O3(fallbackId) ? userId : fallbackId;
                // True when the latest message went from someone else to the other party. For
                // example, speakerId "bob", senderId "me" and recipientId "bob" give true, while
                // senderId "bob" gives false.
                boolean sentByMe = fallbackId.length() > 0 && senderId.length() > 0 && !j9n.c2(senderId, fallbackId, true) && j9n.c2(recipientId, fallbackId, true);
                Object unreadValue = conversation.opt("unread");
                Number unreadNumber = unreadValue instanceof Number ? (Number) unreadValue : null;
                ReadStatus status = ReadStatus.UNKNOWN;
                if (unreadNumber != null) {
                    int unreadCount = unreadNumber.intValue();
                    // Positive counts are UNREAD, zero is READ, and negative counts are UNKNOWN,
                    // as is any non-numeric value.
                    status = unreadCount > 0 ? ReadStatus.UNREAD : unreadCount == 0 ? ReadStatus.READ : ReadStatus.UNKNOWN;
                    if (status == null) {
                        status = ReadStatus.UNKNOWN;
                    }
                }
                String previewMessageId = null;
                if (latest != null) {
                    String rawMessageId = JsonUtils.getString(latest, "id");
                    // The preview message id stays null when there is no latest message or p9n.O3
                    // rejects its id.
                    if (rawMessageId != null && !p9n.O3(rawMessageId)) {
                        previewMessageId = rawMessageId;
                    }
                }
                messages.add(new MessageItem(userId, account, title, preview, body, timestamp, unread, null, null, conversationId, sentByMe, null, null, status, previewMessageId, null, 39296, null));
                currentIndex = nextIndex;
            }
            return messages;
        }
        // Notification items carry topic, content and attachment data, and conversationId stays
        // null and sentByMe stays false.
        JSONArray notifies = json.optJSONArray("notifies");
        if (notifies == null) {
            ErrorReporter.report(null, "通知列表缺少 notifies");
            return null;
        }
        java.util.List<JSONObject> notificationItems = JsonUtils.objects(notifies);
        java.util.List<MessageItem> messages = new ArrayList<>(mw3.d0(notificationItems, 10));
        for (JSONObject notification : notificationItems) {
            JSONObject target = notification.optJSONObject("target");
            JSONObject cause = notification.optJSONObject("cause");
            JSONObject transactor = notification.optJSONObject("transactor");
            AccountProfile parsedTransactor = transactor != null ? UserMapper.Companion.parse(transactor) : null;
            AccountProfile transactorProfile = parsedTransactor != null ? parsedTransactor : new AccountProfile("", "", "", "", null, null, null, null, 240, null);
            String userId = firstNonEmpty(transactorProfile.getId(), JsonUtils.getString(notification, "transactorId"));
            String userName = firstNonEmpty(transactorProfile.getName(), transactorProfile.getId(), JsonUtils.getString(notification, "transactorId"));
            // The transactor's id and name fall back to transactorId. The avatar prefers
            // transactorAvatar over the profile's avatar before normalizeUrl.
            AccountProfile user = AccountProfile.copyWithDefaults$default(
                    transactorProfile,
                    userId,
                    userName,
                    null,
                    NewsmthJsonParser.INSTANCE.normalizeUrl(firstNonEmpty(JsonUtils.getString(notification, "transactorAvatar"), transactorProfile.getAvatarUrl())),
                    null,
                    null,
                    null,
                    null,
                    244,
                    null
            );
            // The display name also tries transactorName and the profile title before transactorId
            // and the 未知用户 default.
            String displayName = firstNonEmpty(transactorProfile.getName(), NewsmthJsonParser.INSTANCE.normalizeText(JsonUtils.getString(notification, "transactorName")), transactorProfile.getTitle(), JsonUtils.getString(notification, "transactorId"), "未知用户");
            String targetTitle = target == null ? null : JsonUtils.getString(target, "subject");
            String causeTitle = cause == null ? null : JsonUtils.getString(cause, "subject");
            // LIKES skip the notification's own subject. Every category ends at its label, so
            // title is never empty.
            String title = firstNonEmpty(targetTitle, causeTitle, category == MessageCategory.LIKES ? null : JsonUtils.getString(notification, "subject"), category.getLabel());
            String conversationBody;
            String targetHtml = target == null ? null : JsonUtils.getString(target, "body");
            if (targetHtml == null) {
                targetHtml = "";
            }
            String targetBody = htmlToText(targetHtml);
            String causeHtml = cause == null ? null : JsonUtils.getString(cause, "body");
            if (causeHtml == null) {
                causeHtml = "";
            }
            String causeBody = htmlToText(causeHtml);
            String subject = TextUtils2.INSTANCE.normalize(JsonUtils.getString(notification, "subject"));
            // For LIKES, a subject equal to "Like内容为空" is skipped, and otherwise the subject comes
            // first. Other categories prefer the cause text, then target text, subject and title.
            if (category == MessageCategory.LIKES) {
                if (dyb.g(subject, "Like内容为空")) {
                    conversationBody = firstNonEmpty(targetBody, causeBody, title);
                } else {
                    conversationBody = firstNonEmpty(subject, targetBody, causeBody, title);
                }
            } else {
                conversationBody = firstNonEmpty(causeBody, targetBody, subject, title);
            }
            String noticeId = firstNonEmpty(JsonUtils.getString(notification, "id"), cause == null ? null : JsonUtils.getString(cause, "id"), target == null ? null : JsonUtils.getString(target, "id"), title);
            // Prefixing the category key keeps ids from different categories apart; a notification
            // id "123" becomes "<key>-123".
            String itemId = category.getKey() + "-" + noticeId;
            String title2 = NewsmthJsonParser.INSTANCE.normalizeText(title);
            String preview = NewsmthJsonParser.INSTANCE.normalizeText(conversationBody);
            // Body holds only the cause text or subject, while the target text is passed
            // separately to MessageItem.
            String body = firstNonEmpty(causeBody, subject);
            Object createTimeValue = notification.opt("createTime");
            Number createTimeNumber = createTimeValue instanceof Number ? (Number) createTimeValue : null;
            long rawTime;
            // The time is the numeric createTime, else the cause's postTime, else the target's
            // postTime, else 0.
            if (createTimeNumber != null) {
                rawTime = createTimeNumber.longValue();
            } else if (cause != null) {
                rawTime = cause.optLong("postTime");
            } else {
                rawTime = target == null ? 0L : target.optLong("postTime");
            }
            long timestamp = NewsmthJsonParser.INSTANCE.normalizeTimestamp(rawTime);
            // Only status 1 counts as unread; a missing status defaults to 2 and reads as not
            // unread.
            boolean unread = notification.optInt("status", 2) == 1;
            // The topic id falls back from topicIds to plain ids, cause before target, and is null
            // when nothing usable remains.
            String noticeTopicId = firstNonEmpty(cause == null ? null : JsonUtils.getString(cause, "topicId"), target == null ? null : JsonUtils.getString(target, "topicId"), cause == null ? null : JsonUtils.getString(cause, "id"), target == null ? null : JsonUtils.getString(target, "id"));
            if (p9n.O3(noticeTopicId)) {
                noticeTopicId = null;
            }
            String noticeContentId;
            String causeId = cause == null ? null : JsonUtils.getString(cause, "id");
            // The content id is the normalized cause id, or null when there is no cause id or it
            // normalizes to empty.
            if (causeId == null) {
                noticeContentId = null;
            } else {
                String normalizeText = TextUtils2.INSTANCE.normalize(causeId);
                if (normalizeText == null || normalizeText.length() <= 0) {
                    normalizeText = null;
                }
                noticeContentId = normalizeText;
            }
            // Attachments are read only from the cause. Without a cause, lw3.J() supplies the
            // list.
            java.util.List<Attachment> rawAttachments = cause == null ? null : NewsmthJsonParser.INSTANCE.parseAttachments(cause);
            java.util.List<Attachment> rawAttachments2;
            if (rawAttachments == null) {
                rawAttachments2 = lw3.J();
            } else {
                rawAttachments2 = rawAttachments;
            }
            Object statusValue = notification.opt("status");
            Number statusNumber = statusValue instanceof Number ? (Number) statusValue : null;
            Integer statusCode = statusNumber != null ? statusNumber.intValue() : null;
            ReadStatus readStatus;
            // Status 1 is UNREAD and 2 is READ. Anything else, including a missing or non-numeric
            // status, is UNKNOWN.
            if (statusCode == null || statusCode.intValue() != 1) {
                readStatus = statusCode == null || statusCode.intValue() != 2 ? ReadStatus.UNKNOWN : ReadStatus.READ;
            } else {
                readStatus = ReadStatus.UNREAD;
            }
            MessageItem item = new MessageItem(itemId, user, title2, preview, body, timestamp, unread, noticeTopicId, targetBody, null, false, noticeContentId, displayName, readStatus, null, rawAttachments2, 17920, null);
            messages.add(item);
        }
        return messages;
    }

    /**
     * The text without its quote: the "【 在 … 中提到: 】" line and the ": " lines under it, so that
     * a sent copy and the server's copy of a reply compare equal.
     */
    public final String stripQuoteHeader(String content) {
        StringBuilder kept = new StringBuilder();
        // The limit -1 keeps trailing empty strings, so trailing blank lines survive until the
        // final normalize.
        for (String line : content.split("\n", -1)) {
            String trimmed = line.trim();
            // This removes the quote header line and every line starting with ":", wherever it
            // appears, not only those directly under the header.
            if (trimmed.startsWith("【 在") && trimmed.endsWith("】") || trimmed.startsWith(":")) {
                continue;
            }
            // No separator is added while nothing has been kept yet, so leading empty lines
            // collapse; for example "", "hi" gives "hi".
            kept.append(kept.length() > 0 ? "\n" : "").append(line);
        }
        return TextUtils2.INSTANCE.normalize(kept.toString());
    }

    /**
     * Converts a body with PostTextParser.htmlToText, unifies line endings, normalizes each line
     * and removes a mail header block when there is one.
     */
    public final String normalizeBody(String content) {
        // The pairs passed are nbsp to space, then "\r\n" to "\n", then '\r' to '\n'. CRLF is
        // handled before lone CR, so a Windows line end becomes one newline, not two.
        String normalized = j9n.y2(j9n.z2(j9n.y2(PostTextParser.INSTANCE.htmlToText(content, 1), '\u00a0', ' ', false, 4, null), "\r\n", "\n", false, 4, null), '\r', '\n', false, 4, null);
        char[] separators = new char[1];
        int headerIndex = 0;
        separators[0] = '\n';
        // Lines are split on '\n' only, which is enough because the earlier replacements already
        // turned every CR into a newline.
        Iterable lines = p9n.n5(normalized, separators, false, 0, 6, null);
        TextUtils2 textUtils = TextUtils2.INSTANCE;
        ArrayList cleanedLines = new ArrayList<>(mw3.d0(lines, 10));
        List result = cleanedLines;
        for (String line : (Iterable<String>) lines) {
            result.add(textUtils.normalize(line));
        }
        // 以寄信人、标题开头的信件，去掉直到“来源”行为止的信头
        if (result.size() >= 4 && matchesLabel((String) result.get(0), "寄信人")
                && matchesLabel((String) result.get(1), "标题")) {
            // The scan sets headerIndex to the position of the first 发信站 line, counting the lines
            // before it.
            int size = cleanedLines.size();
            int position = 0;
            while (true) {
                if (position < size) {
                    Object line = cleanedLines.get(position);
                    position++;
                    if (!matchesLabel((String) line, "发信站")) {
                        headerIndex++;
                        continue;
                    }
                } else {
                    // Without a 发信站 line, headerIndex becomes -1 and nothing is removed.
                    headerIndex = -1;
                }
                // The block is removed only when 发信站 comes at index 2 or later and the next line
                // is 来源. For example, lines 寄信人, 标题, 发信站, 来源, text give headerIndex 2, drop the
                // first 4 lines, and leave text.
                if (headerIndex >= 2) {
                    int sourceIndex = headerIndex + 1;
                    if (sourceIndex < result.size() && matchesLabel((String) result.get(sourceIndex), "来源")) {
                        result = vw3.g2(result, headerIndex + 2);
                    }
                }
                break;
            }
        }
        // The kept lines are joined with newlines and normalized once more as a whole.
        return TextUtils2.INSTANCE.normalize(vw3.r3(result, "\n", null, null, 0, null, null, 62, null));
    }
}
