/*
 * Formats the text of posts before they are sent. It puts a SEPARATOR-led header or signature onto
 * a message body, builds a one-line quote header from a topic, and validates and assembles the
 * submit parameter map. buildQuote is the main path: it cleans the body the way normalizeNewlines
 * does, gets its header from chooseText and ensureSeparator, and splits both into trimmed lines.
 * matchesTail then decides whether joinWithSeparator rewrites a block already at the end or the
 * header is added as a new paragraph. findSignatureRange and lineRanges find the span from the
 * last separator line to a marker line and map it onto each line; every field is static final, and
 * the $default statics fill in arguments whose mask bit is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONObject;

public final class PostBodyFormatter {
    public static final float DEFAULT_RATIO = 0.85f;
    /**
     * The line that opens a signature block: ensureSeparator puts it first, joinWithSeparator
     * writes it into a body line, and findSignatureRange searches for it.
     */
    public static final String SEPARATOR = "---";
    /**
     * Fallback text passed by every $default overload except buildSubmitParams$default when its
     * mask bit is set.
     */
    public static final String SIGNATURE = "--\u53d1\u81ea \u6c34\u6728\u62fe\u5149(android)";
    public static final PostBodyFormatter INSTANCE = new PostBodyFormatter();
    /**
     * First lines that ensureSeparator swaps for SEPARATOR, and the leading lines buildQuote uses
     * to build its alternative tails.
     */
    public static final List<String> SIGNATURE_MARKERS = lw3.Q(new String[]{"--", "\u2014\u2014"});
    public static final List<String> BLANK_MARKERS = lw3.Q(new String[]{"", "", ""});
    public static final int DEFAULT_LIMIT = 8;

    /**
     * Gives the text, cleaned and falling back to separator when empty, a leading SEPARATOR line;
     * for example "hello" goes through every check below and comes out as "---\nhello".
     */
    public final String ensureSeparator(String text, String separator) {
        String cleaned = textOrDefault(text, separator);
        // A text that passes the check against separator comes back as separator itself, with no
        // SEPARATOR line added.
        if (dyb.g(cleaned, separator)) {
            return separator;
        }
        String firstLine = TextUtils2.INSTANCE.trim(p9n.T5(cleaned, '\n', null, 2, null));
        if (dyb.g(firstLine, SEPARATOR)) {
            return cleaned;
        }
        if (SIGNATURE_MARKERS.contains(firstLine)) {
            // A leading marker line is replaced by SEPARATOR rather than kept under a new one, and
            // the lines are joined again with "\n".
            return vw3.r3(vw3.J4(kw3.l(SEPARATOR), vw3.g2(p9n.n5(cleaned, new char[0], false, 0, 6, null), 1)), "\n", null, null, 0, null, null, 62, null);
        }
        return SEPARATOR + '\n' + cleaned;
    }

    /**
     * Bit 2 of mask swaps separator for SIGNATURE; text always comes from the caller.
     */
    public static String ensureSeparator$default(PostBodyFormatter formatter, String text, String separator, int mask, Object unused) {
        return formatter.ensureSeparator(text, (mask & 2) != 0 ? SIGNATURE : separator);
    }

    /**
     * Appends the signature to the message, or replaces a trailing signature block in it.
     */
    public final String buildQuote(String originalMessage, boolean prefixEnabled, boolean stripOriginalEmpty, String quotePrefix, String separator) {
        // Alternative header line lists. When the header opens with SEPARATOR there is one per
        // SIGNATURE_MARKERS entry, with that marker in place of the first header line, so each has
        // the header's line count; otherwise the list is empty.
        List tails;
        TextUtils2 textUtils = TextUtils2.INSTANCE;
        // The same replace-and-trim chain that normalizeNewlines runs.
        String bodyText = textUtils.trim(j9n.z2(j9n.z2(originalMessage, "\r\n", "\n", false, 4, null), "\r", "\n", false, 4, null));
        if (bodyText.length() == 0) {
            if (!stripOriginalEmpty) {
                return bodyText;
            }
            bodyText = "";
        }
        // Whichever way the branch above goes, an empty body is returned empty and never gets a
        // header.
        if (bodyText.length() == 0) {
            return bodyText;
        }
        // quotePrefix is used only when prefixEnabled is set and the prefix is non-empty after
        // cleanup; otherwise separator is the header, and ensureSeparator then makes it open with
        // a SEPARATOR line.
        String header = ensureSeparator(chooseText(prefixEnabled, quotePrefix, separator), separator);
        Iterable rawHeaderLines = p9n.n5(header, new char[0], false, 0, 6, null);
        // Header lines are trimmed so they line up with the trimmed body lines that matchesTail
        // compares them against.
        ArrayList<String> headerLines = new ArrayList<>(mw3.d0(rawHeaderLines, 10));
        Iterator it = rawHeaderLines.iterator();
        while (it.hasNext()) {
            headerLines.add(textUtils.trim((String) it.next()));
        }
        // hasSeparator decides both whether alternative tails exist and whether joinWithSeparator
        // may rewrite a line.
        boolean hasSeparator = dyb.g(vw3.G2(headerLines), SEPARATOR);
        if (hasSeparator) {
            Iterable signatureMarkers = SIGNATURE_MARKERS;
            tails = new ArrayList(mw3.d0(signatureMarkers, 10));
            Iterator it2 = signatureMarkers.iterator();
            while (it2.hasNext()) {
                tails.add(vw3.J4(kw3.l((String) it2.next()), vw3.g2(headerLines, 1)));
            }
        } else {
            tails = lw3.J();
        }
        List bodyLines = p9n.n5(bodyText, new char[0], false, 0, 6, null);
        Iterator iterator = bodyLines.iterator();
        // index ends as the position of the first body line whose trimmed text passes the J2 test
        // against a marker, or -1 when no line does; the labelled break leaves both loops with
        // index unchanged.
        int index = 0;
        findMarker:
        while (true) {
            if (iterator.hasNext()) {
                String line = (String) iterator.next();
                String trimmedLine = textUtils.trim(line);
                List lineMarkers = lw3.Q(new String[]{"", "", "", ""});
                if (!lineMarkers.isEmpty()) {
                    Iterator markerIterator = lineMarkers.iterator();
                    while (markerIterator.hasNext()) {
                        String marker = (String) markerIterator.next();
                        if (j9n.J2(trimmedLine, marker, false, 2, null)) {
                            break findMarker;
                        }
                    }
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        if (index >= 0) {
            // bodyBeforeSig holds the lines ahead of the marker line.
            List bodyBeforeSig = vw3.O5(bodyLines, index);
            List sigTail = null;
            if (!bodyBeforeSig.isEmpty()) {
                // Walks back to the last non-blank line, so sigTail is bodyBeforeSig without
                // trailing blank lines; for example [a, b, "", " "] gives [a, b]. When every line
                // is blank it stays null and then becomes empty.
                ListIterator iterator2 = bodyBeforeSig.listIterator(bodyBeforeSig.size());
                while (iterator2.hasPrevious()) {
                    String previous = (String) iterator2.previous();
                    if (textUtils.trim(previous).length() != 0) {
                        sigTail = vw3.O5(bodyBeforeSig, iterator2.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (sigTail == null) {
                sigTail = lw3.J();
            }
            // sigTail is a prefix of bodyLines, so sigTail.size() is where the matched block ends,
            // and joinWithSeparator rewrites that block's first line.
            if (matchesTail(headerLines, tails, sigTail)) {
                return joinWithSeparator(bodyLines, hasSeparator, headerLines, sigTail.size());
            }
            // Lines from the marker on; if they already end with the header, that many lines are
            // dropped from their end so the header is not repeated.
            List bodyAfterSig = vw3.g2(bodyLines, index);
            List bodyTrim = matchesTail(headerLines, tails, bodyAfterSig) ? vw3.h2(bodyAfterSig, headerLines.size()) : bodyAfterSig;
            // The text before the marker, the header and the remaining lines are joined with a
            // blank line between each pair, and empty parts are left out.
            Iterable parts = lw3.Q(new String[]{textUtils.trim(vw3.r3(sigTail, "\n", null, null, 0, null, null, 62, null)), header, textUtils.trim(vw3.r3(bodyTrim, "\n", null, null, 0, null, null, 62, null))});
            Collection nonEmptyParts = new ArrayList();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            return vw3.r3(nonEmptyParts, "\n\n", null, null, 0, null, null, 62, null);
        }
        // Without a marker line, a body that already ends with the header is rewritten in place;
        // otherwise the header follows after a blank line, for example "hi" with header "---\nX"
        // gives "hi\n\n---\nX".
        return matchesTail(headerLines, tails, bodyLines) ? joinWithSeparator(bodyLines, hasSeparator, headerLines, bodyLines.size()) : bodyText + "\n\n" + header;
    }

    public static String buildQuote$default(PostBodyFormatter formatter, String originalMessage, boolean prefixEnabled, boolean stripOriginalEmpty, String quotePrefix, String separator, int mask, Object unused) {
        // Bit 4 clears stripOriginalEmpty, bit 8 empties quotePrefix and bit 16 (0x10) swaps
        // separator for SIGNATURE; originalMessage and prefixEnabled always come from the caller.
        return formatter.buildQuote(originalMessage, prefixEnabled, (mask & 4) != 0 ? false : stripOriginalEmpty, (mask & 8) != 0 ? "" : quotePrefix,
                (mask & 0x10) != 0 ? SIGNATURE : separator);
    }

    /**
     * Builds a quote header from a topic. The visible text of its ContentBlock.Text nodes, or
     * getContentText() when the p9n.O3 check rejects that, yields a first non-empty line. That
     * line is passed through truncate with 80 and placed after the author inside a fixed text.
     */
    public final String buildQuotePreview(TopicItem topic) {
        TextUtils2 textUtils = TextUtils2.INSTANCE;
        Iterable nodes = topic.getNodes();
        ArrayList textNodes = new ArrayList<>();
        for (Object node : nodes) {
            if (node instanceof ContentBlock.Text) {
                textNodes.add(node);
            }
        }
        Collection visibleNodes = new ArrayList<>();
        for (Object node : textNodes) {
            if (!((ContentBlock.Text) node).isHidden()) {
                visibleNodes.add(node);
            }
        }
        // Hidden text nodes and non-text nodes are filtered out before the join, so they never
        // reach the snippet.
        String joinedContent = textUtils.trim(vw3.r3(visibleNodes, "\n", null, null, 0, null, (l1a<ContentBlock.Text, CharSequence>) PostBodyFormatter::textOf, 30, null));
        String joinedContent2 = p9n.O3(joinedContent) ? topic.getContentText() : joinedContent;
        List markers = lw3.Q(new String[]{"", "", "", ""});
        // Each line is trimmed, screened through isSignatureLine and cut by truncateAtMarkers; the
        // loop below takes the first result that is not empty.
        Iterator it = e8l.N1(e8l.W0(e8l.N1(p9n.d4(joinedContent2), PostBodyFormatter::trimLine), PostBodyFormatter::isSignatureLine),
                line -> truncateAtMarkers(markers, (String) line)).iterator();
        Object firstLine;
        while (true) {
            if (!it.hasNext()) {
                firstLine = null;
                break;
            }
            firstLine = it.next();
            if (((String) firstLine).length() > 0) {
                break;
            }
        }
        String snippet = (String) firstLine;
        // With no usable line the snippet is empty, and the header is still built, with an empty
        // title.
        if (snippet == null) {
            snippet = "";
        }
        String safeTitle = new g8j("").p(snippet, " ");
        String safeTitle2 = textUtils.trim(textUtils.truncate(safeTitle, 80));
        String safeAuthor = textUtils.trim(topic.getAuthor());
        int length = safeAuthor.length();
        // Cuts the author at the first ASCII or fullwidth opening parenthesis; for example
        // "name(nick)" becomes "name".
        for (int index = 0; index < length; index++) {
            char ch = safeAuthor.charAt(index);
            if (ch == '(' || ch == '\uff08') {
                safeAuthor = safeAuthor.substring(0, index);
                break;
            }
        }
        String safeAuthor2 = textUtils.trim(safeAuthor);
        String author = p9n.O3(safeAuthor2) ? "" : safeAuthor2;
        return "" + author + " \u7684\u5927\u4f5c\u4e2d\u63d0\u5230: \u3011\n: " + (p9n.O3(safeTitle2) ? "" : safeTitle2) + " ...";
    }

    /**
     * Checks run in order: a non-empty body or a non-zero attachmentCount, a subject unless the
     * target is a reply, the upload token, then the upload result's error. The first failure is
     * reported through ErrorReporter and the method returns null; otherwise it returns the filled
     * map.
     */
    public final Map<String, String> buildSubmitParams(PostTarget target, String subject, String message, String uploadToken, UploadResult uploadResult, long timestamp, int attachmentCount) {
        CharSequence body = TextUtils2.INSTANCE.trim(message);
        CharSequence cleanSubject = TextUtils2.INSTANCE.trim(subject);
        if (body.length() == 0 && attachmentCount == 0) {
            ErrorReporter.report(null, "\u8bf7\u586b\u5199\u6807\u9898\u548c\u5185\u5bb9");
            return null;
        }
        if (cleanSubject.length() == 0 && !target.isReply()) {
            ErrorReporter.report(null, "\u8bf7\u586b\u5199\u6807\u9898\u548c\u5185\u5bb9");
            return null;
        }
        if (p9n.O3(uploadToken)) {
            ErrorReporter.report(null, "\u4e0a\u4f20\u51ed\u8bc1\u4e3a\u7a7a");
            return null;
        }
        if (uploadResult != null) {
            if (!dyb.g(uploadResult.getError(), "")) {
                ErrorReporter.report(null, "");
                return null;
            }
        }
        Map params = m2e.j0(rnp.a("body", body), rnp.a("uploadToken", uploadToken), rnp.a("", String.valueOf(timestamp)));
        // Replies are addressed by articleId and send no subject; new topics send boardId and the
        // trimmed subject.
        if (target.isReply()) {
            String articleId = target.getArticleId();
            // A reply without an article id goes to mj2.a and yields null.
            if (articleId == null) {
                mj2.a("Required value was null.");
                return null;
            }
            params.put("articleId", articleId);
        } else {
            params.put("boardId", target.getBoard().getId());
            params.put("subject", cleanSubject);
        }
        // Upload params are put after the base keys, so a key they share replaces the base value;
        // type and client are written last and override the upload's values.
        if (uploadResult != null) {
            params.putAll(uploadResult.getParams());
            params.put("type", "3");
            params.put("client", "");
        }
        return params;
    }

    public static Map buildSubmitParams$default(PostBodyFormatter formatter, PostTarget target, String subject, String message, String uploadToken, UploadResult uploadResult, long timestamp, int attachmentCount, int mask, Object unused) {
        // Bit 64 (0x40) sets attachmentCount to 0; every other argument comes from the caller.
        return formatter.buildSubmitParams(target, subject, message, uploadToken, uploadResult, timestamp, (mask & 0x40) != 0 ? 0 : attachmentCount);
    }

    /**
     * Returns the cleaned text, or an empty string when it passes the check against separator.
     */
    public final String cleanOrEmpty(String text, String separator) {
        String cleaned = normalizeNewlines(text);
        return dyb.g(cleaned, separator) ? "" : cleaned;
    }

    public static String cleanOrEmpty$default(PostBodyFormatter formatter, String text, String separator, int mask, Object unused) {
        return formatter.cleanOrEmpty(text, (mask & 2) != 0 ? SIGNATURE : separator);
    }

    /**
     * Shared fallback step for ensureSeparator and fallbackText: the cleaned text, or defaultValue
     * when cleaning leaves nothing.
     */
    public final String textOrDefault(String text, String defaultValue) {
        String cleaned = normalizeNewlines(text);
        return cleaned.length() == 0 ? defaultValue : cleaned;
    }

    public static String textOrDefault$default(PostBodyFormatter formatter, String text, String defaultValue, int mask, Object unused) {
        return formatter.textOrDefault(text, (mask & 2) != 0 ? SIGNATURE : defaultValue);
    }

    public final List<String> getBlankMarkers() {
        return BLANK_MARKERS;
    }

    public final boolean isSuccessCode(JSONObject json) {
        Integer integer = JsonUtils.optInteger(json, "code");
        // Only code 3 counts; a null from optInteger gives false.
        return integer != null && integer.intValue() == 3;
    }

    public final boolean canCompose(JSONObject json) {
        // Both can and canCompose must pass the check against Boolean.TRUE.
        return dyb.g(json.opt("can"), Boolean.TRUE) && dyb.g(json.opt("canCompose"), Boolean.TRUE);
    }

    /**
     * The same replace-and-trim chain that buildQuote runs inline.
     */
    public final String normalizeNewlines(String text) {
        return TextUtils2.INSTANCE.trim(j9n.z2(j9n.z2(text, "\r\n", "\n", false, 4, null), "\r", "\n", false, 4, null));
    }

    public final String fallbackText(String text, String defaultValue) {
        return textOrDefault(text, defaultValue);
    }

    public static String fallbackText$default(PostBodyFormatter formatter, String text, String defaultValue, int mask, Object unused) {
        return formatter.fallbackText(text, (mask & 2) != 0 ? SIGNATURE : defaultValue);
    }

    /**
     * Uses quotePrefix only if prefixEnabled, with separator as its fallback when the prefix
     * cleans to empty; otherwise returns separator directly.
     */
    public final String chooseText(boolean prefixEnabled, String quotePrefix, String separator) {
        if (prefixEnabled) {
            return fallbackText(quotePrefix, separator);
        }
        return separator;
    }

    public static String chooseText$default(PostBodyFormatter formatter, boolean prefixEnabled, String quotePrefix, String separator, int mask, Object unused) {
        return formatter.chooseText(prefixEnabled, quotePrefix, (mask & 4) != 0 ? SIGNATURE : separator);
    }

    /**
     * Whether the last lines of {@code candidate}, trimmed, equal the signature lines or one of the tails.
     */
    public static final boolean matchesTail(List<String> signatureLines, List<? extends List<String>> tails, List<String> candidate) {
        // A candidate with fewer lines than the signature cannot end with it.
        if (candidate.size() < signatureLines.size()) {
            return false;
        }
        // Only the last signatureLines.size() lines are compared, and the tails built in
        // buildQuote have that same count. For example, header [---, X] and a body ending [--, X]
        // match the tail built for "--".
        Iterable lastLines = vw3.P5(candidate, signatureLines.size());
        TextUtils2 textUtils = TextUtils2.INSTANCE;
        Collection normalizedTail = new ArrayList<>(mw3.d0(lastLines, 10));
        Iterator it = lastLines.iterator();
        while (it.hasNext()) {
            normalizedTail.add(textUtils.trim((String) it.next()));
        }
        // The trimmed tail is checked against the header lines, then looked up in tails with
        // List.contains.
        return dyb.g(normalizedTail, signatureLines) || tails.contains(normalizedTail);
    }

    public static final String joinWithSeparator(List<String> bodyLines, boolean canUseSeparator, List<String> signatureLines, int signatureTailStart) {
        List out = vw3.d6(bodyLines);
        if (canUseSeparator) {
            // signatureTailStart - signatureLines.size() is the first line of the matched block;
            // for example lines [a, --, X] with start 3 and a two-line header set index 1 to
            // SEPARATOR. buildQuote calls this only after matchesTail, which guarantees the start
            // is at least the header's line count, so the index is never negative.
            out.set(signatureTailStart - signatureLines.size(), SEPARATOR);
        }
        return vw3.r3(out, "\n", null, null, 0, null, null, 62, null);
    }

    /**
     * Returns the range from the last separator line up to the first marker line (or the end of the text),
     * or null when nothing but blanks follows the separator.
     */
    public final stb findSignatureRange(String text) {
        // end stays at the text length unless a marker line is found.
        int end = text.length();
        List markers = lw3.Q(new String[]{"", "", "", ""});
        int lineStart = 0;
        int markerEnd = 0;
        Integer markerStart = null;
        // Each g8j match becomes a (start, end) pair through rangeOf, and a final (length, length)
        // pair is added so the text after the last match is checked as a line too.
        for (Iterator it = e8l.R2(e8l.N1(g8j.g(new g8j(""), text, 0, 2, null), PostBodyFormatter::rangeOf),
                r7l.B(rnp.a(text.length(), text.length()))).iterator(); it.hasNext(); ) {
            jsg range = (jsg) it.next();
            int startIndex = ((Number) range.a()).intValue();
            int endIndex = ((Number) range.b()).intValue();
            // The line runs from the end of the previous match to the start of this one.
            String lineText = TextUtils2.INSTANCE.trim(text.substring(lineStart, startIndex));
            boolean startsWithMarker = false;
            if (!markers.isEmpty()) {
                Iterator markerIterator = markers.iterator();
                while (markerIterator.hasNext()) {
                    if (j9n.J2(lineText, (String) markerIterator.next(), false, 2, null)) {
                        startsWithMarker = true;
                        break;
                    }
                }
            }
            // The first marker line stops the scan, and the range ends where that line starts.
            if (startsWithMarker) {
                end = lineStart;
                break;
            }
            // Each separator line overwrites the saved position, so the last one before any marker
            // line wins.
            if (dyb.g(lineText, SEPARATOR)) {
                markerStart = lineStart;
                markerEnd = endIndex;
            }
            lineStart = endIndex;
        }
        if (markerStart != null) {
            int start = markerStart;
            // The range is returned only if non-blank text lies between the end of the separator
            // line and end.
            if (markerEnd < end && TextUtils2.INSTANCE.trim(text.substring(markerEnd, end)).length() != 0) {
                return bzi.W1(start, end);
            }
        }
        return null;
    }

    /**
     * Maps the signature range of the joined text onto each line, relative to the line start.
     */
    public final List<stb> lineRanges(List<String> lines) {
        String content = vw3.r3(lines, "\n", null, null, 0, null, null, 62, null);
        qtb signatureRange = findSignatureRange(content);
        ArrayList<stb> ranges = new ArrayList<>(mw3.d0(lines, 10));
        Iterator<String> iterator = lines.iterator();
        // offset is each line's start in the joined text and moves by the line's length plus one
        // for the "\n"; for example lines "ab", "---", "s" start at 0, 3 and 7.
        int offset = 0;
        while (iterator.hasNext()) {
            String lineValue = iterator.next();
            // Each line gets the part of the range that overlaps it, shifted to be relative to the
            // line's start. With no range, or no overlap, start is not below end and the entry is
            // null.
            int start = signatureRange == null ? offset : bzi.u(signatureRange.h(), offset);
            int end = signatureRange == null ? offset : bzi.B(signatureRange.i() + 1, offset + lineValue.length());
            stb range = end > start ? bzi.W1(start - offset, end - offset) : null;
            offset += lineValue.length() + 1;
            ranges.add(range);
        }
        return ranges;
    }

    public static CharSequence textOf(ContentBlock.Text node) {
        return node.getText();
    }

    public static jsg rangeOf(l5e match) {
        // Turns a match into the (start, end) pair that findSignatureRange reads.
        return rnp.a(match.c().h(), match.c().i() + 1);
    }

    public static boolean isSignatureLine(String line) {
        return j9n.J2(line, "--", false, 2, null) || dyb.g(line, SEPARATOR) || j9n.J2(line, "", false, 2, null);
    }

    /**
     * Cuts the line at the earliest occurrence of any marker and trims it.
     */
    public static String truncateAtMarkers(List markers, String line) {
        ArrayList positions = new ArrayList<>(mw3.d0(markers, 10));
        for (String marker : (List<String>) markers) {
            positions.add(p9n.J3(line, marker, 0, false, 6, null));
        }
        Collection found = new ArrayList<>();
        int size = positions.size();
        int i = 0;
        while (i < size) {
            Object position = positions.get(i);
            i++;
            // Only non-negative positions are kept as found.
            if (((Number) position).intValue() >= 0) {
                found.add(position);
            }
        }
        Number first = (Integer) vw3.m4(found);
        // When no marker position is kept, the whole line is trimmed and returned.
        return TextUtils2.INSTANCE.trim(first != null ? line.substring(0, first.intValue()) : line);
    }

    public static String trimLine(String line) {
        return TextUtils2.INSTANCE.trim(line);
    }
}
