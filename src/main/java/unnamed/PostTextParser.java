/*
 * Turns post HTML and plain text into ContentBlock lists and shortened text with signature and
 * header lines removed, all through one shared instance. updateSignatures publishes a revisioned
 * signature list; the WithDefaults helpers join it with PostBodyFormatter blank markers, and
 * buildSignaturePrefixes normalizes such lists with normalizeTitle and caches the last result.
 * parseArticle takes quotes out and runs parseBlocks, which walks the tree with collectBlocks; it
 * then swaps image blocks for matching attachments and cleans the text blocks. When stripping
 * changes an element's text, collectBlocks asks extractTextOf, built on flattenNodes and
 * appendNodes, for HTML that still yields the stripped line. truncateAtSignature instead cuts a
 * one-line preview at a trailing signature.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import okhttp3.HttpUrl;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public final class PostTextParser {

    /**
     * Single shared instance. The static helpers call back into it, and updateSignatures locks on
     * it.
     */
    public static final PostTextParser INSTANCE;
    /**
     * Matches any line-break sequence. stripSignatureLines and flattenNodes use it to split text
     * into lines.
     */
    public static final Regex lineBreakPattern;
    /**
     * Runs of Unicode combining marks, removed after NFD decomposition so that accented letters
     * compare as their base letters.
     */
    public static final Regex diacriticPattern;
    /**
     * Runs of whitespace, Unicode separator characters and U+0085, each collapsed to one space
     * during normalization.
     */
    public static final Regex whitespacePattern;
    /**
     * A title header line: 标 at the very start, optional whitespace, then an ASCII colon.
     */
    public static final Regex titlePattern;
    /**
     * Current signature snapshot. It is replaced as a whole, so a reader never sees one list
     * paired with another list's revision.
     */
    public static volatile RemoteSignatures remoteSignatures;
    /**
     * Single-entry cache holding the last list passed to buildSignaturePrefixes together with its
     * normalized prefixes; it is null until the first call.
     */
    public static volatile SignaturePrefixes cachedPrefixes;
    /**
     * Matches a final line holding only '--', with optional horizontal whitespace before it and
     * any whitespace after it up to the end of the text; for example 'body\n-- ' loses '\n-- '.
     */
    public static final Regex trailingDashPattern;
    /**
     * Accepts an optional version such as v1.2.3 or 2.0-beta, then an optional '...' or run of
     * '…', with surrounding whitespace. The empty string also matches.
     */
    public static final Regex versionLinePattern;
    /**
     * Accepts one optional token of letters, digits and ._+()/- with no inner spaces, then an
     * optional ellipsis. It is used for the text after a prefix ending in @.
     */
    public static final Regex nameLinePattern;
    /**
     * Accepts an optional token that may contain spaces and ends either in 」 plus an optional
     * ellipsis, or in an ellipsis alone. The empty string also matches.
     */
    public static final Regex authorLinePattern;
    public static final int $stable;

    static {
        INSTANCE = new PostTextParser();
        lineBreakPattern = new Regex("\\R");
        diacriticPattern = new Regex("\\p{M}+");
        whitespacePattern = new Regex("[\\s\\p{Z}\\u0085]+");
        titlePattern = new Regex("^标\\s*题:");
        // The snapshot starts as an empty list at revision 0, so the first differing update moves
        // to revision 1.
        remoteSignatures = new RemoteSignatures(CollectionsKt.emptyList(), (long) 0);
        trailingDashPattern = new Regex("(?:^|\\n)[^\\S\\n]*--\\s*\\z");
        versionLinePattern = new Regex("^\\s*(?:[vV]?\\d+(?:\\.\\d+)*(?:[-+][A-Za-z0-9.]+)?)?\\s*(?:\\.{3}|…+)?$");
        nameLinePattern = new Regex("^\\s*(?:[A-Za-z0-9][A-Za-z0-9._+()/\\-]*)?\\s*(?:\\.{3}|…+)?$");
        authorLinePattern = new Regex("^\\s*(?:[A-Za-z0-9][A-Za-z0-9 ._+()/\\-]*(?:」\\s*(?:\\.{3}|…+)?|(?:\\.{3}|…+)))?$");
        $stable = 8;
    }

    /**
     * Read without the lock. The volatile snapshot yields the revision belonging to whichever list
     * is current.
     */
    public final long getRevision() {
        return remoteSignatures.currentRevision();
    }

    /**
     * Publishes a new snapshot only when the contents differ, raising the revision by one. For
     * example, at revision 0 a new list gives 1, and sending the same list again keeps 1, so
     * revision readers see only real changes.
     */
    public final void updateSignatures(List<String> signatures) {
        Intrinsics.checkNotNullParameter(signatures, "signatures");
        List<String> signaturesCopy = CollectionsKt.toList(signatures);
        // The lock makes reading the old revision and writing the new snapshot one step, so two
        // concurrent updates cannot both produce the same revision.
        synchronized (this) {
            if (!Intrinsics.areEqual(remoteSignatures.getSignatures(), signaturesCopy)) {
                remoteSignatures = new RemoteSignatures(
                        signaturesCopy,
                        remoteSignatures.currentRevision() + (long) 1
                );
            }
        }
    }

    /**
     * Returns the values of the current snapshot. The WithDefaults helpers use them as the default
     * signature list, after the blank markers.
     */
    public final List<String> getSignatureValues() {
        return remoteSignatures.getSignatures();
    }

    /**
     * Returns normalizeTitle of each signature, with blank results dropped. Only the last input is
     * cached, and the match is by equality, so alternating between two different lists recomputes
     * each time.
     */
    public final List<String> buildSignaturePrefixes(List<String> signatures) {
        SignaturePrefixes cached = cachedPrefixes;
        if (cached != null) {
            SignaturePrefixes typedCache;
            // A cache hit needs an equal source list, not the same instance.
            if (!Intrinsics.areEqual(cached.getSourceList(), signatures)) {
                typedCache = null;
            } else {
                typedCache = cached;
            }

            if (typedCache != null) {
                return typedCache.currentNormalized();
            }
        }

        List<String> signaturesCopy = CollectionsKt.toList(signatures);
        List<String> normalizedTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(signaturesCopy, 10));
        for (String signature : signaturesCopy) {
            normalizedTitles.add(normalizeTitle(signature));
        }

        // Blank names are dropped here, so no cached prefix is blank. truncateAtSignature relies
        // on this to move its search forward.
        List<String> normalizedSignatures = new ArrayList<>();
        for (String name : normalizedTitles) {
            if (!StringsKt.isBlank(name)) {
                normalizedSignatures.add(name);
            }
        }
        // Written without the lock. Concurrent callers may each compute and store an entry, and
        // the last write stays.
        cachedPrefixes = new SignaturePrefixes(signaturesCopy, normalizedSignatures);
        return normalizedSignatures;
    }

    /**
     * With limit other than 1, input containing no <p or <br tag (in any case) is taken as plain
     * text and only trimmed. Otherwise, and always when limit is 1, it is parsed and its whole
     * text is returned trimmed. Every call in this class passes 1.
     */
    public final String htmlToText(String html, int limit) {
        Intrinsics.checkNotNullParameter(html, "html");
        if (limit != 1 && !StringsKt.contains(html, "<p", true) && !StringsKt.contains(html, "<br", true)) {
            return StringsKt.trim(html).toString();
        }

        Element fragment = Jsoup.parse(html);
        Intrinsics.checkNotNullExpressionValue(fragment, "parse(...)");
        // Put block elements on their own lines before taking the text
        fragment.select("p,div,blockquote")
                .after("\n")
                .before("\n");
        // wholeText keeps the source newlines as well as the ones added above, whereas text()
        // would collapse them into spaces.
        String text = fragment.wholeText();
        Intrinsics.checkNotNullExpressionValue(text, "wholeText(...)");
        return StringsKt.trim(text).toString();
    }

    /**
     * With limit 1, or when the parsed body has child elements, walks the body's child nodes
     * through collectBlocks, starting outside any quote. Otherwise the input is treated as plain
     * text: signature lines are stripped and it is returned as one text block, or as an empty list
     * when only blank text remains.
     */
    public final List<ContentBlock> parseBlocks(String html, int limit) {
        List<ContentBlock> blocks;
        Intrinsics.checkNotNullParameter(html, "html");

        Document document = Jsoup.parse(html);
        Intrinsics.checkNotNullExpressionValue(document, "parse(...)");
        // Pretty printing is off so that the outerHtml collectBlocks reads later keeps the
        // original whitespace and line breaks.
        document.outputSettings().prettyPrint(false);
        if (limit == 1 || !document.body().children().isEmpty()) {
            // Without this, script and style contents would surface as text blocks.
            document.select("script,style").remove();
            List<ContentBlock> result = new ArrayList<>();

            for (Node child : document.body().childNodes()) {
                Intrinsics.checkNotNullExpressionValue(child, "next(...)");
                collectBlocks(result, child, false);
            }

            return result;
        }
        // The raw string is stripped, not parsed text, so any entities in it stay as written.
        String wholeText = normalizeLineWithDefaults(this, html, null, 2, null);
        if (StringsKt.isBlank(wholeText)) {
            wholeText = null;
        }

        if (wholeText == null) {
            blocks = CollectionsKt.emptyList();
        } else {
            blocks = CollectionsKt.listOf(new ContentBlock.TextBlock(wholeText, null, false, 6, null));
        }

        return blocks;
    }

    /**
     * Builds the blocks of an article. Top-level quotes are taken out and joined into one trailing
     * quote block. The rest is split by PairUtils.splitPair and parsed, image blocks are matched
     * to attachments, and text blocks are cleaned. flatten also drops blank lines inside each text
     * block.
     */
    public final List<ContentBlock> parseArticle(String html, List<Attachment> attachments, boolean flatten) {
        Intrinsics.checkNotNullParameter(html, "html");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        Document fragment = Jsoup.parseBodyFragment(html);
        Intrinsics.checkNotNullExpressionValue(fragment, "parseBodyFragment(...)");
        fragment.outputSettings().prettyPrint(false);
        // Selects every element matching any quote selector. An element nested inside another
        // match is covered by its outer quote.
        Elements quoteElements = fragment.select("blockquote, .quote, .blockquote, .a-quote, .article-quote");
        Intrinsics.checkNotNullExpressionValue(quoteElements, "select(...)");

        List<Element> topLevelQuotes = new ArrayList<>();
        for (Element quote : new ArrayList<>(quoteElements)) {
            Elements parents = quote.parents();
            Intrinsics.checkNotNullExpressionValue(parents, "parents(...)");

            boolean nested = false;
            // A quote counts as nested when any of its ancestors is also in the selection, so a
            // quote inside a quote is not emitted twice.
            for (Element parent : parents) {
                if (quoteElements.contains(parent)) {
                    nested = true;
                    break;
                }
            }

            if (!nested) {
                topLevelQuotes.add(quote);
            }
        }

        List<String> quoteTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topLevelQuotes, 10));
        for (Element quote : topLevelQuotes) {
            String quoteHtml = quote.html();
            Intrinsics.checkNotNullExpressionValue(quoteHtml, "html(...)");
            // Each quote's inner HTML becomes plain text, with signature lines stripped using the
            // default signature list.
            quoteTexts.add(normalizeLineWithDefaults(INSTANCE, INSTANCE.htmlToText(quoteHtml, 1), null, 2, null));
        }

        List<String> quoteBlocks = new ArrayList<>();
        for (String text : quoteTexts) {
            if (!StringsKt.isBlank(text)) {
                quoteBlocks.add(text);
            }
        }

        String quoteText = CollectionsKt.joinToString$default(quoteBlocks, "\n", null, null, 0, null, null, 62, null);
        // Runs after the texts are taken. Every selected element is detached, nested ones
        // included, so quotes do not reappear in the body HTML.
        quoteElements.remove();

        String bodyHtml = fragment.body().html();
        Intrinsics.checkNotNullExpressionValue(bodyHtml, "html(...)");

        // splitPair yields the HTML to parse and an optional second part. The second part supplies
        // the quote text only when no quote element produced any.
        Pair<String, String> articleParts = PairUtils.splitPair(bodyHtml);
        String articleHtml = articleParts.component1();
        String fallbackText = articleParts.component2();

        if (StringsKt.isBlank(quoteText)) {
            if (fallbackText != null) {
                quoteText = normalizeLineWithDefaults(
                        INSTANCE,
                        INSTANCE.htmlToText(fallbackText, 1),
                        null,
                        2,
                        null
                );
            } else {
                quoteText = null;
            }

            // When there is no fallback, the null becomes an empty string, which the final check
            // treats as having no quote.
            if (quoteText == null) {
                quoteText = "";
            }
        }

        // Collects the keys of all attachments, hidden ones included; null keys from keyOf are
        // left out.
        List<String> attachmentKeys = new ArrayList<>();
        for (Attachment attachment : attachments) {
            String key = AttachmentKeys.INSTANCE.keyOf(attachment);
            if (key != null) {
                attachmentKeys.add(key);
            }
        }
        Set<String> visibleKeys = CollectionsKt.toSet(attachmentKeys);

        List<Attachment> shownAttachments = new ArrayList<>();
        for (Attachment attachment : attachments) {
            if (!attachment.isHidden()) {
                shownAttachments.add(attachment);
            }
        }

        // The map is sized for the shown attachments, with a capacity of at least 16.
        int capacity = RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(shownAttachments, 10)),
                16
        );
        Map<String, Attachment> attachmentsByKey = new LinkedHashMap<>(capacity);
        for (Attachment attachment : shownAttachments) {
            // A later attachment with the same key replaces an earlier one.
            attachmentsByKey.put(AttachmentKeys.INSTANCE.keyOf(attachment), attachment);
        }

        // Passing limit 1 forces the tree walk even when the text has no tags.
        List<ContentBlock> parsedBlocks = parseBlocks(articleHtml, 1);
        List<ContentBlock> mergedBlocks = new ArrayList<>();

        for (ContentBlock block : parsedBlocks) {
            ContentBlock currentBlock;
            // An image whose key matches a shown attachment becomes an attachment block. One whose
            // key belongs only to a hidden attachment is dropped. Any other image, including one
            // with no key, stays as it is.
            if (block instanceof ContentBlock.ImageBlock) {
                String imageKey = AttachmentKeys.INSTANCE.keyOfUrl(((ContentBlock.ImageBlock) block).getUrl());
                Attachment matchedAttachment;
                if (imageKey != null) {
                    matchedAttachment = attachmentsByKey.get(imageKey);
                } else {
                    matchedAttachment = null;
                }

                if (matchedAttachment != null) {
                    currentBlock = new ContentBlock.AttachmentBlock(matchedAttachment);
                } else if (CollectionsKt.contains(visibleKeys, imageKey)) {
                    currentBlock = null;
                } else {
                    currentBlock = block;
                }
            } else {
                currentBlock = block;
            }

            if (currentBlock != null) {
                mergedBlocks.add(currentBlock);
            }
        }

        // Only the block at this index, if it is a text block, has its trailing dash line removed.
        int lastIndex = CollectionsKt.getLastIndex(mergedBlocks);
        List<ContentBlock> result = new ArrayList<>();
        int index = 0;

        for (ContentBlock block : mergedBlocks) {
            int currentIndex = index;
            index = currentIndex + 1;
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ContentBlock currentBlock;
            if (block instanceof ContentBlock.TextBlock) {
                String textCandidate;
                if (currentIndex == lastIndex) {
                    // Drop a trailing "--" signature delimiter from the last text block
                    String delimiterRemoved = trailingDashPattern.replace(((ContentBlock.TextBlock) block).getText(), "");
                    textCandidate = delimiterRemoved;
                } else {
                    textCandidate = ((ContentBlock.TextBlock) block).getText();
                }

                // With flatten, blank lines inside the block are removed; for example 'a\n\n b'
                // becomes 'a\n b'.
                if (flatten) {
                    Iterable<String> normalizedLines = StringsKt.lines(textCandidate);
                    List<String> nonBlankLines = new ArrayList<>();
                    for (String line : normalizedLines) {
                        if (!StringsKt.isBlank(line)) {
                            nonBlankLines.add(line);
                        }
                    }

                    textCandidate = CollectionsKt.joinToString$default(nonBlankLines, "\n", null, null, 0, null, null, 62, null);
                }

                // A block left blank is dropped. An unchanged block is kept as the same object,
                // and a changed one is copied with the new text.
                if (StringsKt.isBlank(textCandidate)) {
                    currentBlock = null;
                } else {
                    ContentBlock.TextBlock textBlock = (ContentBlock.TextBlock) block;
                    if (Intrinsics.areEqual(textCandidate, textBlock.getText())) {
                        currentBlock = block;
                    } else {
                        currentBlock = ContentBlock.TextBlock.copyWithDefaults(
                                textBlock,
                                textCandidate,
                                null,
                                false,
                                4,
                                null
                        );
                    }
                }
            } else {
                currentBlock = block;
            }

            if (currentBlock != null) {
                result.add(currentBlock);
            }
        }

        // The quote text, if there is any, always goes last as a single quoted text block.
        if (StringsKt.isBlank(quoteText)) {
            return result;
        } else {
            return CollectionsKt.plus(
                    result,
                    new ContentBlock.TextBlock(quoteText, null, true, 2, null)
            );
        }
    }

    /**
     * Splits on any line break and passes each line through normalizeSpaces via
     * DecodedSignatureLineFunction. It keeps the lines isSignatureLine accepts, then joins them
     * with '\n' and trims. The kept lines are the space-normalized ones, not the originals, while
     * the prefix checks compare against normalizeTitle of each line.
     */
    public final String stripSignatureLines(String text, List<String> signatures) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(signatures, "signatures");
        List<String> signaturePrefixes = buildSignaturePrefixes(signatures);

        List<String> lines = lineBreakPattern.split(text, 0);

        Sequence<String> filteredLines = SequencesKt.filter(
                SequencesKt.map(CollectionsKt.asSequence(lines), new DecodedSignatureLineFunction(this)),
                line -> isSignatureLine(signaturePrefixes, line)
        );

        return StringsKt.trim(
                SequencesKt.joinToString$default(filteredLines, "\n", null, null, 0, null, null, 62, null)
        ).toString();
    }

    /**
     * Collapses whitespace into a one-line preview and cuts it at the earliest signature prefix
     * that starts a word and is followed, up to the end, only by text its suffix pattern accepts.
     * If no prefix qualifies, the whole preview is returned. For example, with prefix 'sent from
     * x', 'hi sent from x v2.1' gives 'hi'.
     */
    public final String truncateAtSignature(String input, List<String> signatures) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(signatures, "signatures");

        String normalized = normalizeSpaces(input);
        String preview = StringsKt.trim(
                whitespacePattern.replace(normalized, " ")
        ).toString();
        // Maps each character of the canonical text back to its index in the preview
        List<Integer> mapping = new ArrayList<>();
        StringBuilder canonical = new StringBuilder();

        // Each preview character is decomposed and stripped of marks on its own, so it can add
        // zero or more canonical characters. Each added character records the preview index it
        // came from; for example 'é' adds 'e', mapped to its own index.
        for (int i = 0; i < preview.length(); i++) {
            char ch = preview.charAt(i);
            String stripped = diacriticPattern.replace(
                    Normalizer.normalize(String.valueOf(ch), Normalizer.Form.NFD),
                    ""
            );

            canonical.append(stripped);
            for (int w = 0; w < stripped.length(); w++) {
                mapping.add(i);
            }
        }

        String canonicalPreview = canonical.toString();
        List<String> normalizedSignatures = buildSignaturePrefixes(signatures);
        // Starting at the full length means no match gives no cut. The loops keep the smallest cut
        // over all prefixes and all matches.
        int truncateAt = preview.length();

        // Duplicate prefixes are searched only once.
        for (String signature : CollectionsKt.distinct(normalizedSignatures)) {
            int searchStart = 0;

            while (searchStart < canonicalPreview.length()) {
                // The search ignores case and starts at searchStart, so every occurrence is tried,
                // not only the first.
                int matchIndex = StringsKt.indexOf(canonicalPreview, signature, searchStart, true);
                if (matchIndex < 0) {
                    break;
                }

                // Jumping past the match keeps the loop moving, since cached prefixes are never
                // blank. searchStart now also marks where the suffix text begins.
                searchStart = matchIndex + signature.length();
                // A prefix starting with '-' or '#' may match inside a word. Any other prefix
                // needs the text start or a whitespace character just before it.
                boolean isBoundaryMatch = matchIndex == 0 ||
                        CharsKt.isWhitespace(canonicalPreview.charAt(matchIndex - 1)) ||
                        StringsKt.startsWith$default(signature, "-", false, 2, null) ||
                        StringsKt.startsWith$default(signature, "#", false, 2, null);
                Regex suffixPattern;
                // A prefix ending in '@' expects a name token after it. One that contains 「 and
                // ends in ' on' (in any case) expects the author form. Every other prefix expects
                // an optional version.
                if (StringsKt.endsWith$default(signature, "@", false, 2, null)) {
                    suffixPattern = nameLinePattern;
                } else if (
                        !StringsKt.contains$default(signature, "「", false, 2, null) ||
                        !StringsKt.endsWith(signature, " on", true)
                ) {
                    suffixPattern = versionLinePattern;
                } else {
                    suffixPattern = authorLinePattern;
                }

                // matches() requires the whole rest of the text to fit the pattern, so a prefix
                // only counts near the end. The canonical index is mapped back so the cut lands in
                // the preview, whose characters may differ.
                if (isBoundaryMatch && suffixPattern.matches(canonicalPreview.substring(searchStart))) {
                    truncateAt = Math.min(truncateAt, mapping.get(matchIndex));
                }
            }
        }

        // Cuts the original preview, keeping its accents, and drops the whitespace left before the
        // signature.
        return StringsKt.trimEnd(preview.substring(0, truncateAt)).toString();
    }

    /**
     * Returns an absolute https URL for an <a href> whose trimmed href or link text contains an
     * attachment marker, resolved against a fixed site base. Any other element, a blank href, or
     * an href that cannot be resolved gives null.
     */
    public final String extractLink(Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        if (Intrinsics.areEqual(element.tagName(), "a") && element.hasAttr("href")) {
            String href = element.attr("href");
            Intrinsics.checkNotNullExpressionValue(href, "attr(...)");

            String absoluteUrl = StringsKt.trim(href).toString();
            if (StringsKt.isBlank(absoluteUrl)) {
                return null;
            }

            if (!isAttachmentUrl(absoluteUrl)) {
                String linkText = element.text();
                Intrinsics.checkNotNullExpressionValue(linkText, "text(...)");
                if (!isAttachmentUrl(linkText)) {
                    return null;
                }
            }

            // A relative href is resolved against the base, while an absolute one keeps its own
            // host. An href with a scheme HttpUrl cannot handle resolves to null. The scheme of
            // the result is then forced to https.
            HttpUrl requestedUrl = HttpUrl.Companion.parse("https://www.newsmth.net/");
            if (requestedUrl != null) {
                HttpUrl resolvedUrl = requestedUrl.resolve(absoluteUrl);
                if (resolvedUrl != null) {
                    return resolvedUrl.newBuilder().scheme("https").build().toString();
                }
            }

        }
        return null;
    }

    /**
     * Appends the blocks for one node to result. The checks run in order: attachment link, img,
     * descent into children, whole-element text, text node. Nodes of any other kind add nothing.
     */
    public static final void collectBlocks(List<ContentBlock> result, Node node, boolean insideQuote) {
        Element element = node instanceof Element ? (Element) node : null;
        boolean isQuote;
        // Quote state is inherited: once inside a blockquote or .article-quote element, every
        // descendant block is marked as quoted.
        if (!insideQuote
                && !Intrinsics.areEqual(element != null ? element.tagName() : null, "blockquote")
                && (element == null || !element.hasClass("article-quote"))) {
            isQuote = false;
        } else {
            isQuote = true;
        }

        String linkUrl;
        if (element != null) {
            linkUrl = INSTANCE.extractLink(element);
        } else {
            linkUrl = null;
        }

        // Fallback description for image blocks that have no link text or alt text.
        String details = "正文图片";
        // An attachment link becomes one image block, and its children are not visited.
        if (linkUrl != null) {
            String linkText = element.text();
            if (!StringsKt.isBlank(linkText)) {
                details = linkText;
            }

            result.add(new ContentBlock.ImageBlock(linkUrl, details));
            return;
        }

        // An img whose normalized src is blank adds nothing, because every other branch sits under
        // the else below.
        if (Intrinsics.areEqual(element != null ? element.tagName() : null, "img")) {
            String src = element.attr("src");
            Intrinsics.checkNotNullExpressionValue(src, "attr(...)");
            String imageUrl = NewsmthJsonParser.INSTANCE.normalizeUrl(src);
            if (!StringsKt.isBlank(imageUrl)) {
                String alt = element.attr("alt");
                if (!StringsKt.isBlank(alt)) {
                    details = alt;
                }

                result.add(new ContentBlock.ImageBlock(imageUrl, details));
                return;
            }
        } else {
            if (element != null) {
                boolean hasImages;
                // select also searches descendants, so an image anywhere below makes the element
                // worth descending into.
                Collection<Element> images = element.select("img");
                Intrinsics.checkNotNullExpressionValue(images, "select(...)");
                if (!images.isEmpty()) {
                    hasImages = true;
                } else {
                    Elements links = element.select("a[href]");
                    Intrinsics.checkNotNullExpressionValue(links, "select(...)");
                    hasImages = false;

                    // When there is no img, a link that extractLink accepts also counts as an
                    // image.
                    for (Element link : links) {
                        if (INSTANCE.extractLink(link) != null) {
                            hasImages = true;
                            break;
                        }
                    }
                }

                // Descend into elements holding images or, outside quotes, nested quotes
                if (hasImages || (!isQuote && !element.select(".article-quote,blockquote").isEmpty())) {
                    for (Node child : element.childNodes()) {
                        Intrinsics.checkNotNullExpressionValue(child, "next(...)");
                        collectBlocks(result, child, isQuote);
                    }

                    return;
                }
            }

            if (element != null) {
                String outerHtml = element.outerHtml();
                Intrinsics.checkNotNullExpressionValue(outerHtml, "outerHtml(...)");
                // plainText is the element's text, and line is the same text after signature and
                // header lines are stripped.
                String plainText = INSTANCE.htmlToText(outerHtml, 1);
                String line = normalizeLineWithDefaults(INSTANCE, plainText, null, 2, null);
                // When stripping changed the text and the element has a p, div or blockquote
                // child, all its child nodes are walked separately, so each block child becomes
                // its own block.
                if (!Intrinsics.areEqual(plainText, line)) {
                    Elements children = element.children();
                    Intrinsics.checkNotNullExpressionValue(children, "children(...)");
                    for (Element child : children) {
                        if (SetsKt.setOf(new String[]{"p", "div", "blockquote"}).contains(child.tagName())) {
                            for (Node childNode : element.childNodes()) {
                                Intrinsics.checkNotNullExpressionValue(childNode, "next(...)");
                                collectBlocks(result, childNode, isQuote);
                            }

                            return;
                        }
                    }
                }

                if (!StringsKt.isBlank(line)) {
                    String sourceHtml;
                    // Unchanged text keeps the element's outer HTML. Changed text gets HTML
                    // rebuilt by extractTextOf, which is null when that HTML does not reproduce
                    // the line.
                    if (!Intrinsics.areEqual(plainText, line)) {
                        sourceHtml = INSTANCE.extractTextOf(element, line);
                    } else {
                        sourceHtml = outerHtml;
                    }

                    result.add(new ContentBlock.TextBlock(line, sourceHtml, isQuote));
                }
            } else if (node instanceof TextNode) {
                TextNode textNode = (TextNode) node;
                String text = textNode.text();
                Intrinsics.checkNotNullExpressionValue(text, "text(...)");
                // Whitespace-only text nodes between elements add nothing.
                if (!StringsKt.isBlank(text)) {
                    String wholeText = textNode.getWholeText();
                    Intrinsics.checkNotNullExpressionValue(wholeText, "getWholeText(...)");
                    String line = normalizeLineWithDefaults(INSTANCE, wholeText, null, 2, null);
                    if (!StringsKt.isBlank(line)) {
                        String nodeHtml = node.outerHtml();
                        String sourceHtml;
                        // Source HTML is kept only when stripping left the node's text untouched;
                        // otherwise the block carries none.
                        if (Intrinsics.areEqual(line, textNode.getWholeText())) {
                            sourceHtml = nodeHtml;
                        } else {
                            sourceHtml = null;
                        }

                        result.add(new ContentBlock.TextBlock(line, sourceHtml, isQuote));
                    }
                }
            }

        }
    }

    /**
     * Appends node to the last segment, wrapped in fresh shallow clones of each element in clones,
     * outermost first, so a text piece keeps its inline formatting; for example, clones [b, i]
     * give <b><i>text</i></b>. Each call makes new wrappers.
     */
    public static final void appendNodes(List<Element> segments, Node node, List<? extends Element> clones) {
        Object current = CollectionsKt.last(segments);

        for (Element element : clones) {
            Element clone = element.shallowClone();
            Intrinsics.checkNotNullExpressionValue(clone, "clone(...)");
            ((Element) current).appendChild(clone);
            current = clone;
        }

        ((Element) current).appendChild(node);
    }

    /**
     * Starts a new segment: an empty shallow copy of element, attributes kept, added to the
     * document body and returned.
     */
    public static final Element cloneBreakInto(Element element, Document document) {
        Element clone = element.shallowClone();
        Intrinsics.checkNotNullExpressionValue(clone, "clone(...)");
        document.body().appendChild(clone);
        return clone;
    }

    /**
     * Splits root's content into segments at <br> elements and at line breaks in text; each
     * segment is a shallow copy of root. Text lands in the current last segment, inside copies of
     * its ancestor elements; for example <b>a\nb</b> puts <b>a</b> in one segment and <b>b</b> in
     * the next. Nodes other than elements and text are left out.
     */
    public static final void flattenNodes(List<Element> result, Element root, Document document, Node node, List<? extends Element> clones) {
        // A br starts a new segment and is not copied itself.
        if (node instanceof Element && Intrinsics.areEqual(((Element) node).tagName(), "br")) {
            result.add(cloneBreakInto(root, document));
        } else if (node instanceof TextNode) {
            String text = ((TextNode) node).getWholeText();
            Intrinsics.checkNotNullExpressionValue(text, "getWholeText(...)");
            int index = 0;

            for (String part : lineBreakPattern.split(text, 0)) {
                int partIndex = index++;
                if (partIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // Each line break inside the text, but not the text's start, opens a new segment.
                if (partIndex > 0) {
                    result.add(cloneBreakInto(root, document));
                }

                // Empty parts add no text node, but the breaks around them still opened segments.
                if (part.length() > 0) {
                    appendNodes(result, (Node) (new TextNode(part)), clones);
                }
            }
        } else if (node instanceof Element) {
            for (Node child : node.childNodes()) {
                Intrinsics.checkNotNullExpressionValue(child, "next(...)");
                // The current element is added to the ancestor chain for its children, so their
                // text is rewrapped in it.
                flattenNodes(result, root, document, child, CollectionsKt.plus(clones, (Element) node));
            }
        }

    }

    /**
     * Runs TextCleaner.cleanText twice with false, then turns no-break spaces (U+00A0) into plain
     * spaces.
     */
    public final String normalizeSpaces(String input) {
        String cleaned = TextCleaner.cleanText(TextCleaner.cleanText(input, false), false);
        Intrinsics.checkNotNullExpressionValue(cleaned, "cleanText(...)");
        return StringsKt.replace$default(
                cleaned,
                '\u00a0',
                ' ',
                false,
                4,
                null
        );
    }

    /**
     * Returns true when the line should be kept. It returns false for header lines (starting with
     * 发信人: or 发信站:, matching titlePattern, or containing ※ 来源: or ※ 修改:) and for lines starting
     * with any prefix, ignoring case. All checks use the normalizeTitle form, and an empty prefix
     * list keeps every non-header line.
     */
    public static boolean isSignatureLine(List<String> signatures, String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        String normalized = INSTANCE.normalizeTitle(line);
        if (!StringsKt.startsWith$default(normalized, "发信人:", false, 2, null)
                && !StringsKt.startsWith$default(normalized, "发信站:", false, 2, null)
                && !titlePattern.containsMatchIn(normalized)
                && !StringsKt.contains$default(normalized, "※ 来源:", false, 2, null)
                && !StringsKt.contains$default(normalized, "※ 修改:", false, 2, null)
        ) {
            for (String signature : signatures) {
                if (StringsKt.startsWith(normalized, signature, true)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds root's HTML without signature and header lines. The content is split into line
     * segments, segments whose non-blank text strips to blank are dropped, and the rest are joined
     * with <br> into a new shallow copy of root. The HTML is returned only if its text equals
     * expectedText, otherwise null.
     */
    public final String extractTextOf(Element root, String expectedText) {
        // A scratch document holds the segments, so the copies built here live outside root's
        // tree.
        Document document = Jsoup.parse("");
        Intrinsics.checkNotNullExpressionValue(document, "parse(...)");
        // With pretty printing off, no indentation or newlines are added to the rebuilt HTML,
        // which the final text comparison depends on.
        document.outputSettings().prettyPrint(false);
        List<Element> segments = CollectionsKt.mutableListOf(cloneBreakInto(root, document));

        for (Node child : root.childNodes()) {
            Intrinsics.checkNotNullExpressionValue(child, "next(...)");
            flattenNodes(segments, root, document, child, CollectionsKt.emptyList());
        }

        List<Element> contentSegments = new ArrayList<>();
        for (Element segment : segments) {
            String segmentHtml = segment.outerHtml();
            Intrinsics.checkNotNullExpressionValue(segmentHtml, "outerHtml(...)");
            String segmentText = INSTANCE.htmlToText(segmentHtml, 1);
            // Blank segments are kept, so the breaks they stand for stay in the output; only lines
            // that stripping empties are removed.
            if (!StringsKt.isBlank(segmentText)
                    && StringsKt.isBlank(
                            normalizeLineWithDefaults(INSTANCE, segmentText, null, 2, null)
            )) {
                continue;
            }

            contentSegments.add(segment);
        }

        Element normalized = cloneBreakInto(root, document);
        int segmentIndex = 0;
        for (Element segment : contentSegments) {
            int index = segmentIndex;
            segmentIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // A br goes between segments, never before the first one.
            if (index > 0) {
                normalized.appendElement("br");
            }

            // The loop runs over toList of the children because appendChild reparents each node,
            // which would change the live child list during iteration.
            for (Node node : CollectionsKt.toList(segment.childNodes())) {
                normalized.appendChild(node);
            }
        }

        String normalizedHtml = normalized.outerHtml();
        Intrinsics.checkNotNullExpressionValue(normalizedHtml, "outerHtml(...)");
        // Returns null when the rebuilt text differs from the line, for example when stripping
        // also changed spaces inside a line it kept.
        if (!Intrinsics.areEqual(INSTANCE.htmlToText(normalizedHtml, 1), expectedText)) {
            normalizedHtml = null;
        }

        return normalizedHtml;
    }

    /**
     * Produces the comparison form of a line or prefix. The text is space-normalized,
     * NFD-decomposed with combining marks removed, stripped of its leading run, then has
     * whitespace runs collapsed to one space and is trimmed. For example, ' :Café  bar' gives
     * 'Cafe bar', provided cleanText leaves it unchanged.
     */
    public final String normalizeTitle(String title) {
        String decomposed = Normalizer.normalize(normalizeSpaces(title), Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(decomposed, "normalize(...)");
        String stripped = diacriticPattern.replace(decomposed, "");
        String remainder = "";
        // Skip leading whitespace and colons
        for (int i = 0; i < stripped.length(); i++) {
            char c = stripped.charAt(i);
            // Both the ASCII colon and the fullwidth U+FF1A are skipped; if every character is
            // skipped, remainder stays as initialized.
            if (!CharsKt.isWhitespace(c) && c != ':' && c != '\uFF1A') {
                remainder = stripped.substring(i);
                break;
            }
        }
        return StringsKt.trim(
                whitespacePattern.replace(remainder, " ")
        ).toString();
    }

    /**
     * True when the trimmed, lower-cased value contains an attachment path segment or a common
     * image extension anywhere, as in 'PIC.JPG?x=1' or '/att/5'. The match is by substring, so
     * 'a.pngx' also counts.
     */
    public static final boolean isAttachmentUrl(String value) {
        String normalized = StringsKt.trim(value).toString();
        String lowered = normalized.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
        List<String> markers = CollectionsKt.listOf(new String[]{
                "/attachment/", "/att/", ".jpg", ".jpeg", ".png", ".gif", ".webp", ".heic"
        });
        for (String marker : markers) {
            if (StringsKt.contains$default(lowered, marker, false, 2, null)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Calls stripSignatureLines. When mask has the 2 bit set, as at every call here, signatures is
     * replaced by PostBodyFormatter's blank markers followed by the current signature values.
     */
    public static String normalizeLineWithDefaults(final PostTextParser parser, final String text, List signatures, final int mask, final Object o) {
        if ((mask & 2) != 0) {
            signatures = CollectionsKt.plus(PostBodyFormatter.INSTANCE.getBlankMarkers(), parser.getSignatureValues());
        }

        return parser.stripSignatureLines(text, signatures);
    }

    /**
     * Applies the same defaulting before truncateAtSignature. The list is rebuilt from the current
     * snapshot on each call, so a new list from updateSignatures also misses the prefix cache.
     */
    public static String normalizeTextWithDefaults(final PostTextParser parser, final String text, List signatures, final int mask, final Object o) {
        if ((mask & 2) != 0) {
            signatures = CollectionsKt.plus(PostBodyFormatter.INSTANCE.getBlankMarkers(), parser.getSignatureValues());
        }

        return parser.truncateAtSignature(text, signatures);
    }

    /**
     * Target of DecodedSignatureLineFunction: it space-normalizes one line before the header and
     * prefix checks.
     */
    public static final String decodedSignatureLine(PostTextParser parser, String line) {
        return parser.normalizeSpaces(line);
    }

    /**
     * Pairs a signature list with its revision, and equality compares both fields. Swapping the
     * whole object keeps the two in step.
     */
    public static final class RemoteSignatures {
        public final List<String> values;
        public final long revision;

        public RemoteSignatures(List<String> values, long revision) {
            super();
            this.values = values;
            this.revision = revision;
        }

        public final List<String> getSignatures() {
            return this.values;
        }

        public final long currentRevision() {
            return this.revision;
        }

        /**
         * Mask bit 1 keeps the current values, and bit 2 keeps the current revision.
         */
        public static RemoteSignatures copy$default(PostTextParser.RemoteSignatures signatures, List values, long revision, int mask, Object o) {
            if ((mask & 1) != 0) {
                values = signatures.getSignatures();
            }

            if ((mask & 2) != 0) {
                revision = signatures.currentRevision();
            }

            return signatures.copy(values, revision);
        }

        public final List<String> component1() {
            return this.getSignatures();
        }

        public final long component2() {
            return this.currentRevision();
        }

        public final PostTextParser.RemoteSignatures copy(List<String> values, long revision) {
            Intrinsics.checkNotNullParameter(values, "values");
            return new PostTextParser.RemoteSignatures(values, revision);
        }

        @Override
        public String toString() {
            return "RemoteSignatures(values=" + this.getSignatures() + ", revision=" + this.currentRevision() + ")";
        }

        @Override
        public int hashCode() {
            // Combines both fields as 31 times the list hash plus the revision hash, matching what
            // equals compares.
            return this.getSignatures().hashCode() * 31 + Long.hashCode(this.currentRevision());
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PostTextParser.RemoteSignatures)) {
                return false;
            } else {
                PostTextParser.RemoteSignatures that = (PostTextParser.RemoteSignatures) other;
                if (!Intrinsics.areEqual(this.getSignatures(), that.getSignatures())) {
                    return false;
                } else if (this.currentRevision() != that.currentRevision()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Cache entry pairing the list buildSignaturePrefixes was given with the prefixes it produced.
     * sources serves as the cache key.
     */
    public static final class SignaturePrefixes {
        public final List<String> sources;
        public final List<String> normalized;

        public SignaturePrefixes(List<String> sources, List<String> normalized) {
            super();
            this.sources = sources;
            this.normalized = normalized;
        }

        public final List<String> getSourceList() {
            return this.sources;
        }

        public final List<String> currentNormalized() {
            return this.normalized;
        }

        public final List<String> component1() {
            return this.sources;
        }

        public final List<String> component2() {
            return this.normalized;
        }

        public final PostTextParser.SignaturePrefixes copy(List<String> sources, List<String> normalized) {
            Intrinsics.checkNotNullParameter(sources, "sources");
            Intrinsics.checkNotNullParameter(normalized, "normalized");
            return new PostTextParser.SignaturePrefixes(sources, normalized);
        }

        /**
         * Mask bit 1 keeps sources, and bit 2 keeps normalized.
         */
        public static PostTextParser.SignaturePrefixes copy$default(PostTextParser.SignaturePrefixes prefixes, List sources, List normalized, int mask, Object o) {
            if ((mask & 1) != 0) {
                sources = prefixes.sources;
            }

            if ((mask & 2) != 0) {
                normalized = prefixes.normalized;
            }

            return prefixes.copy(sources, normalized);
        }

        @Override
        public String toString() {
            return "SignaturePrefixes(sources=" + this.getSourceList() + ", normalized=" + this.currentNormalized() + ")";
        }

        @Override
        public int hashCode() {
            return this.getSourceList().hashCode() * 31 + this.currentNormalized().hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PostTextParser.SignaturePrefixes)) {
                return false;
            } else {
                PostTextParser.SignaturePrefixes that = (PostTextParser.SignaturePrefixes) other;
                if (!Intrinsics.areEqual(this.getSourceList(), that.getSourceList())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.currentNormalized(), that.currentNormalized())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
