/*
 * Shows a post's file attachments as a grid of clickable cards. PostFileAttachments wraps
 * everything in a BoxWithConstraints. PostFileAttachmentRows reads the box's d() value to choose a
 * column count and one shared card width, then emits one Row per list that T1 makes from the
 * attachments. PostFileAttachmentCard derives an extension, label, title and icon from each
 * Attachment and wraps PostFileAttachmentContent in a bordered card. A click runs clickWithHaptic,
 * then the card lambda, then onAttachmentClick, which hands the tapped Attachment to the caller's
 * onClick. The restart* helpers are the lambdas registered on each RecomposeScope; they call the
 * composable again with the original arguments and flags.
 */
package unnamed;

import android.view.View;


import java.net.URI;
import java.util.List;
import java.util.Locale;
import androidx.compose.runtime.Composable;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import unnamed.ReadableNames.Alignment;
import unnamed.ReadableNames.Arrangement;
import unnamed.ReadableNames.BorderKt;
import unnamed.ReadableNames.BoxConstraintsScope;
import unnamed.ReadableNames.CardKt;
import unnamed.ReadableNames.FontWeight;
import unnamed.ReadableNames.Icons;
import unnamed.ReadableNames.Result;
import unnamed.ReadableNames.ResultKt;
import unnamed.ReadableNames.SemanticsPropertiesKt;
import unnamed.ReadableNames.TextAlign;
import unnamed.ReadableNames.TextOverflow;
import unnamed.ReadableNames.TextReceiver;
import unnamed.ReadableNames.TextUnit;
import unnamed.ReadableNames.BoxWithConstraintsKt;
import unnamed.ReadableNames.Column;
import unnamed.ReadableNames.ColumnScopeInstance;
import unnamed.ReadableNames.ComposableLambdaKt;
import unnamed.ReadableNames.ComposeNodeFactory;
import unnamed.ReadableNames.CompositionLocalMap;
import unnamed.ReadableNames.Composer;
import unnamed.ReadableNames.Function0;
import unnamed.ReadableNames.Function1;
import unnamed.ReadableNames.RecomposeScope;
import unnamed.ReadableNames.Row;
import unnamed.ReadableNames.RowScopeInstance;
import unnamed.ReadableNames.Unit;

public final class PostFileAttachmentsKt {
    /**
     * Renders nothing for an empty list; otherwise it emits one box whose content builds the rows.
     * Bits 6 of i cover attachments and bits 48 cover onClick. When a slot is zero, it is filled
     * from V(): 4 or 32 for a true result, 2 or 16 for a false one.
     */
    /** PostFileAttachments for Kotlin callers, whose compiler would add composer arguments to a @Composable method's call. */
    public static void show(List<Attachment> attachments, Function1<? super Attachment, Unit> onClick, Composer composer, int i) {
        PostFileAttachments(attachments, onClick, composer, i);
    }

    @Composable
    public static final void PostFileAttachments(final List<Attachment> attachments, final Function1<? super Attachment, Unit> onClick, Composer composer, final int i) {
        Composer restarted = composer.q(11316042);
        int dirty = i;
        if ((i & 6) == 0) {
            dirty |= restarted.V(attachments) ? 4 : 2;
        }

        if ((i & 48) == 0) {
            dirty |= restarted.V(onClick) ? 32 : 16;
        }
        // The first argument is false only when the masked bits equal 18: attachments holds 2,
        // onClick holds 16 and bit 0 is clear. Then h0() runs instead of the layout. Example: i =
        // 0 with V false for both gives dirty 18, and 18 & 19 = 18.
        if (restarted.z((dirty & 19) != 18, dirty & 1)) {
            if (ComposerTracing.H()) {
                ComposerTracing.Q(11316042, dirty, -1, "com.example.smth.ui.PostFileAttachments (PostFileAttachments.kt:38)");
            }
            // An empty list returns here, so no box is emitted. The restart lambda is still
            // registered first, so a later pass can run this check again with the same arguments.
            if (attachments.isEmpty()) {
                if (ComposerTracing.H()) {
                    ComposerTracing.P();
                }
                RecomposeScope scope = restarted.u();
                if (scope != null) {
                    scope.a((Function2<Composer, Integer, Unit>) (innerComposer, changed) -> restartEmptyPostFileAttachments(attachments, onClick, i, innerComposer, changed));
                }
                return;
            } else {
                // The content lambda captures attachments and onClick and passes the
                // BoxConstraintsScope on to PostFileAttachmentRows, which needs it to size the
                // grid.
                BoxWithConstraintsKt.d(SizeKt.h(Modifier.Companion, 0.0f, 1, null), null, false, (Function3) ComposableLambdaKt.e(1411883552, true, (Function3<BoxConstraintsScope, Composer, Integer, Unit>) (scope, innerComposer, changed) -> PostFileAttachmentRows(attachments, onClick, scope, innerComposer, changed), restarted, 54), restarted, 3078, 6);
                if (ComposerTracing.H()) {
                    ComposerTracing.P();
                }
            }
        } else {
            restarted.h0();
        }
        // Reached after both a full build and a skip, so the scope always gets a lambda carrying
        // the original i.
        RecomposeScope scope = restarted.u();
        if (scope != null) {
            scope.a((Function2<Composer, Integer, Unit>) (innerComposer, changed) -> restartPostFileAttachments(attachments, onClick, i, innerComposer, changed));
        }
    }

    /**
     * Sets bit 0 on the original flag word before passing it through ChangedFlagsHelper.a, and
     * uses the Composer supplied by the scope.
     */
    public static Unit restartPostFileAttachments(List attachments, Function1 onClick, int i, Composer c, int l) {
        PostFileAttachments(attachments, onClick, c, ChangedFlagsHelper.a(i | 1));
        return Unit.a;
    }

    /**
     * Registered only on the empty-list path; it behaves exactly like restartPostFileAttachments.
     */
    public static Unit restartEmptyPostFileAttachments(List attachments, Function1 onClick, int i, Composer c, int l) {
        PostFileAttachments(attachments, onClick, c, ChangedFlagsHelper.a(i | 1));
        return Unit.a;
    }

    /**
     * Only the scope slot (bits 6) is checked, using v0. Attachments and onClick arrive as
     * captures from the enclosing lambda, so they add no flag bits here.
     */
    public static Unit PostFileAttachmentRows(List attachments, Function1 onClick, BoxConstraintsScope BoxWithConstraints, Composer c, int i) {
        if ((i & 6) == 0) {
            i |= c.v0(BoxWithConstraints) ? 4 : 2;
        }
        if (c.z((i & 19) != 18, i & 1)) {
            if (ComposerTracing.H()) {
                ComposerTracing.Q(1411883552, i, -1, "com.example.smth.ui.PostFileAttachments.<anonymous> (PostFileAttachments.kt:41)");
            }

            // As many columns as fit with 8dp spacing (at least one); card width clamped to 1..128dp.
            int columns = RangeUtils.u((int) ((BoxWithConstraints.d() + 8.0f) / 104.0f), 1);
            // The width left after the columns − 1 gaps of 8 is split evenly. Example with d() at
            // 320: (320 + 8) / 104 = 3.15, truncated to 3 columns, and (320 − 16) / 3 ≈ 101.3 per
            // card, inside the bounds. The divisor 104 means n cards fit when n × 96 + (n − 1) × 8
            // ≤ width. At 1000 the result is 9 columns of (1000 − 64) / 9 = 104.
            float cardWidthDp = RangeUtils.O(DpFactory.d(DpFactory.g(DpFactory.g(BoxWithConstraints.d() - DpFactory.g(DpFactory.g(8.0f) * (columns - 1))) / columns)), DpFactory.d(DpFactory.g(1.0f)), DpFactory.d(DpFactory.g(128.0f))).u();

            Arrangement.HorizontalOrVertical spacedBy = Arrangement.a.E(DpFactory.g(8.0f));

            Modifier.Companion modifierCompanion = Modifier.Companion;

            MeasurePolicy columnPolicy = Column.b(spacedBy, Alignment.Companion.u(), c, 6);

            int compositeKeyHash = Long.hashCode(Composables.l(c, 0));
            CompositionLocalMap localMap = c.D();
            Modifier materializedModifier = ComposedModifierKt.materialize(c, modifierCompanion);

            ComposeNodeFactory.Companion nodeFactory = ComposeNodeFactory.Companion;
            Function0<ComposeNodeFactory> factory = nodeFactory.b();
            if (c.t() == null) {
                Composables.r();
            }

            // Node set-up: a0() comes first, then W(factory) when n() is true or E() otherwise,
            // then the Updater calls write the measure policy, local map, key hash and modifier.
            // The o0() and J() calls after the row loop close this column. Every Row, and the
            // content column, repeats the same sequence.
            c.a0();

            if (c.n()) {
                c.W(factory);
            } else {
                c.E();
            }

            Composer composer = Updater.d(c);
            Updater.m(composer, columnPolicy, nodeFactory.f());
            Updater.m(composer, localMap, nodeFactory.h());
            Updater.j(composer, compositeKeyHash, nodeFactory.c());
            Updater.k(composer, nodeFactory.a());
            Updater.m(composer, materializedModifier, nodeFactory.g());

            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // The group opened by w0 with this key wraps the whole row loop and is closed by the
            // o0() after it. Each Row opens its own w0 group inside.
            c.w0(-590798276);
            Iterable<List> rows = (Iterable<List>) CollectionOps.T1((List<Attachment>) attachments, columns);
            for (List rowAttachments : rows) {

                Arrangement.HorizontalOrVertical rowSpacedBy = Arrangement.a.E(DpFactory.g(8.0f));

                Modifier.Companion rowModifierCompanion = Modifier.Companion;

                // Cards in a row are 8dp apart, the same gap used for the column count and card
                // width. A full row therefore adds up to the box width: 3 × 101.3 + 2 × 8 ≈ 320.
                MeasurePolicy rowPolicy = Row.e(rowSpacedBy, Alignment.Companion.w(), c, 6);

                int rowKeyHash = Long.hashCode(Composables.l(c, 0));
                CompositionLocalMap rowLocalMap = c.D();
                Modifier rowMaterializedModifier = ComposedModifierKt.materialize(c, rowModifierCompanion);

                ComposeNodeFactory.Companion rowNodeFactory = ComposeNodeFactory.Companion;
                Function0<ComposeNodeFactory> rowFactory = rowNodeFactory.b();
                if (c.t() == null) {
                    Composables.r();
                }

                c.a0();

                if (c.n()) {
                    c.W(rowFactory);
                } else {
                    c.E();
                }

                Composer rowComposer = Updater.d(c);
                Updater.m(rowComposer, rowPolicy, rowNodeFactory.f());
                Updater.m(rowComposer, rowLocalMap, rowNodeFactory.h());
                Updater.j(rowComposer, rowKeyHash, rowNodeFactory.c());
                Updater.k(rowComposer, rowNodeFactory.a());
                Updater.m(rowComposer, rowMaterializedModifier, rowNodeFactory.g());

                RowScopeInstance rowScope = RowScopeInstance.a;
                c.w0(-1776496702);

                for (Object element : rowAttachments) {
                    Attachment attachment = (Attachment) element;
                    // Each card's group is opened by Y with a value that v builds from the
                    // attachment's id and url. It is closed by t0() after the card.
                    c.Y(431736588, c.v(attachment.getId(), attachment.getUrl()));
                    // Every card takes the one cardWidthDp computed for the grid, so cards in a
                    // short last row keep the width of full rows.
                    Modifier cardModifier = SizeKt.w(Modifier.Companion, cardWidthDp);
                    // A new click lambda is built only when invalid is true or T() returns
                    // Composer.Companion.a(). Otherwise the stored callback is reused, and G()
                    // stores any new one. The lambda captures this attachment, so the caller gets
                    // the card that was tapped.
                    boolean invalid = c.v0(onClick) | c.V(attachment);
                    Object callback = c.T();
                    if (invalid || callback == Composer.Companion.a()) {
                        Function0 function0 = () -> onAttachmentClick(onClick, attachment);
                        callback = function0;
                        c.G(function0);
                    }
                    PostFileAttachmentCard(attachment, cardModifier, (Function0) callback, c, Attachment.stability);
                    c.t0();
                }

                c.o0();

                c.J();
            }
            c.o0();
            c.J();
            if (ComposerTracing.H()) {
                ComposerTracing.P();
            }
        } else {
            c.h0();
        }

        return Unit.a;
    }

    /**
     * Reached through the card: clickWithHaptic calls e() on the Function0 built in
     * PostFileAttachmentRows, which ends here and passes the attachment to f().
     */
    public static Unit onAttachmentClick(Function1 onClick, Attachment attachment) {
        onClick.f(attachment);
        return Unit.a;
    }

    /**
     * Card body: a column with 8dp padding and 6dp between items. It stacks a 28dp icon tinted
     * with getIconColor, the extension line and the title, each in its own theme color.
     */
    public static Unit PostFileAttachmentContent(ImageVector icon, SmthColors c, String displayExtension, String displayTitle, String label, Composer composer, int i) {
        // Uses only the 3-mask and bit 0. The body is skipped when (i & 3) equals 2.
        if (composer.z((i & 3) != 2, i & 1)) {
            if (ComposerTracing.H()) {
                ComposerTracing.Q(2091071089, i, -1, "com.example.smth.ui.PostFileAttachmentCard.<anonymous> (PostFileAttachments.kt:77)");
            }

            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = PaddingKt.p(SizeKt.f(modifierCompanion, 0.0f, 1, null), DpFactory.g(8.0f));
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignment.m();

            MeasurePolicy columnPolicy = Column.b(Arrangement.a.G(DpFactory.g(6.0f), alignment.q()), horizontalAlignment, composer, 54);

            int compositeKeyHash = Long.hashCode(Composables.l(composer, 0));
            CompositionLocalMap localMap = composer.D();

            Modifier materializedModifier = ComposedModifierKt.materialize(composer, modifier);

            ComposeNodeFactory.Companion nodeFactory = ComposeNodeFactory.Companion;
            Function0<ComposeNodeFactory> factory = nodeFactory.b();
            if (composer.t() == null) {
                Composables.r();
            }

            composer.a0();

            if (composer.n()) {
                composer.W(factory);
            } else {
                composer.E();
            }

            Composer nodeComposer = Updater.d(composer);
            Updater.m(nodeComposer, columnPolicy, nodeFactory.f());
            Updater.m(nodeComposer, localMap, nodeFactory.h());
            Updater.j(nodeComposer, compositeKeyHash, nodeFactory.c());
            Updater.k(nodeComposer, nodeFactory.a());
            Updater.m(nodeComposer, materializedModifier, nodeFactory.g());

            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            IconKt.k(icon, null, SizeKt.w(modifierCompanion, DpFactory.g(28.0f)), c.getIconColor(), composer, 432, 0);


            // When O3 holds for displayExtension, the media label is shown in its place, so a file
            // with no usable extension still shows a type word.
            String extensionText = StringUtils.O3(displayExtension) ? label : displayExtension;

            // Extension line: size 10, weight from FontWeight.Y.c(), the same TextAlign as the
            // title, and 1 in the slot where the title passes 2.
            TextKt.r(
                    extensionText,
                    null,
                    c.getExtensionColor(),
                    null,
                    TextUnit.m(10),
                    null,
                    FontWeight.Y.c(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    TextAlign.b.c(),
                    false,
                    1,
                    0,
                    null, null,
                    composer,
                    1597440, 24960, 241578);


            // Title line: size 11, 13 for the second TextUnit, a TextOverflow setting, and 2 in
            // the slot where the extension line passes 1.
            TextKt.r(
                    displayTitle,
                    null,
                    c.getTitleColor(),
                    null,
                    TextUnit.m(11),
                    null,
                    FontWeight.Y.k(),
                    null,
                    0L,
                    null,
                    TextOverflow.h(TextOverflow.b.a()),
                    TextUnit.m(13),
                    TextAlign.b.c(),
                    false,
                    2,
                    0,
                    null, null,
                    composer,
                    1597440, 25008, 238506);

            composer.J();
            if (ComposerTracing.H()) {
                ComposerTracing.P();
            }
        } else {
            composer.h0();
        }

        return Unit.a;
    }

    public static Unit restartPostFileAttachmentCard(Attachment attachment, Modifier modifier, Function0 onClick, int i, Composer composer, int i2) {
        PostFileAttachmentCard(attachment, modifier, onClick, composer, ChangedFlagsHelper.a(i | 1));
        return Unit.a;
    }

    /**
     * For the attachment slot (mask 6), bit 8 picks V or v0 to decide between 4 and 2. The
     * modifier slot uses mask 48 and onClick uses mask 384, each set to the higher value on a true
     * result.
     */
    @Composable
    public static final void PostFileAttachmentCard(final Attachment attachment, final Modifier modifier, final Function0<Unit> onClick, Composer composer, final int i) {
        boolean attachmentChanged;
        int dirty = i;
        Composer restarted = composer.q(-117551530);
        if ((i & 6) == 0) {
            if ((i & 8) == 0) {
                attachmentChanged = restarted.v0(attachment);
            } else {
                attachmentChanged = restarted.V(attachment);
            }
            dirty = (attachmentChanged ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            dirty |= restarted.v0(modifier) ? 32 : 16;
        }

        if ((i & 384) == 0) {
            int onClickFlag = restarted.V(onClick) ? 256 : 128;
            dirty |= onClickFlag;
        }

        // 146 is 2 + 16 + 128, the low value in each of the three slots, and 147 adds bit 0. The
        // body is skipped only when all three slots hold those values and bit 0 is clear.
        if (restarted.z((dirty & 147) != 146, dirty & 1)) {
            if (ComposerTracing.H()) {
                ComposerTracing.Q(-117551530, dirty, -1, "com.example.smth.ui.PostFileAttachmentCard (PostFileAttachments.kt:54)");
            }

            // colors and view are read once from composition locals here and captured by the
            // lambdas below.
            SmthColors colors = restarted.x(ThemeKt.getLocalSmthColors());
            View view = restarted.x(AndroidCompositionLocals_androidKt.j());

            Object pathResult;
            try {
                // Only the path part of the URL feeds the fallback extension, so a query string is
                // never mistaken for one. A malformed or null URL makes the URI constructor throw.
                // The throwable is caught, Result.i reports the failure, path becomes null and
                // name becomes empty.
                pathResult = Result.b(new URI(attachment.getUrl()).getPath());
            } catch (Throwable th) {
                pathResult = Result.b(ResultKt.a(th));
            }
            String path = (String) (Result.i(pathResult) ? null : pathResult);

            String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            // Prefer the extension from the attachment name, fall back to the URL path.
            String extension = StringUtils.N5(attachment.getName(), '.', "");
            if (StringUtils.O3(extension)) {
                extension = StringUtils.N5(name, '.', "");
            }
            // Locale.ROOT keeps upper-casing independent of the device language, so "pdf" always
            // becomes "PDF" and matches the icon lists. Under a Turkish default locale, "i" would
            // become a dotted capital instead.
            String upperCase = extension.toUpperCase(Locale.ROOT);

            // isVideo is checked before isAudio here and in the icon chain below, so media type
            // beats extension. The extension sets are matched against the upper-cased value. A
            // file "report.docx" gives DOCX and the document icon, while an extension such as APK
            // falls through to the generic icon.
            String label = attachment.isVideo() ? "视频" : attachment.isAudio() ? "音频" : "文件";

            String rawTitle = attachment.getName();
            // A name for which O3 holds becomes the label plus a fixed suffix, so both the card
            // and its semantics always get a title.
            String title = StringUtils.O3(rawTitle) ? label + "附件" : rawTitle;

            // Icon by media type first, then by file extension.
            ImageVector imageVector = attachment.isVideo() ? VideoAttachmentIcon.a(Icons.c.a) : attachment.isAudio() ? AudioAttachmentIcon.a(Icons.c.a) : CollectionsKt.u(new String[]{"PDF", "DOC", "DOCX"}).contains(upperCase) ? DocumentAttachmentIcon.a(Icons.c.a) : CollectionsKt.u(new String[]{"TXT", "MD"}).contains(upperCase) ? TextAttachmentIcon.a(Icons.AutoMirrored.b.a) : CollectionsKt.u(new String[]{"ZIP", "RAR", "7Z"}).contains(upperCase) ? ArchiveAttachmentIcon.a(Icons.c.a) : CollectionsKt.u(new String[]{"XLS", "XLSX", "CSV"}).contains(upperCase) ? SpreadsheetAttachmentIcon.a(Icons.c.a) : GenericAttachmentIcon.a(Icons.AutoMirrored.b.a);


            // The semantics lambda is rebuilt when the attachment slot equals 4, or when bit 8 is
            // set and V(attachment) is true, or when v0 is true for label or title. Otherwise the
            // value from T() is reused.
            boolean invalid = ((dirty & 14) == 4 || (dirty & 8) != 0 && restarted.V(attachment)) | restarted.v0(label) | restarted.v0(title);
            Object semanticsBlock = restarted.T();
            if (invalid || semanticsBlock == Composer.Companion.a()) {
                Function1<TextReceiver, Unit> function1 = receiver -> applyCardSemantics(attachment, label, title, receiver);
                semanticsBlock = function1;
                restarted.G(function1);
            }
            // semanticsBlock ends in applyCardSemantics. Its result wraps the caller's modifier
            // and is what ClickableKt.r extends below.
            Modifier clickable = PropertyUtils.e(modifier, true, (Function1) semanticsBlock);

            // (dirty & 896) == 256 holds when the onClick slot got its high value. The click
            // lambda also captures view, so a different View rebuilds it.
            boolean invalid2 = (dirty & 896) == 256 | restarted.V(view);


            Object clickBlock = restarted.T();

            if (invalid2 || clickBlock == Composer.Companion.a()) {
                Function0 function0 = () -> clickWithHaptic(view, onClick);
                clickBlock = function0;
                restarted.G(function0);
            }

            // Corners are 6dp when LocalShapeStyle is ROUNDED and 0 otherwise. The border is 1dp
            // at full A() when isStrongBorder holds; otherwise it is 0.5dp with A() scaled by
            // 0.45, so an A() of 1.0 becomes 0.45.
            CardKt.b(
                    ClickableKt.r(clickable, null, false, true, (Function0) clickBlock, restarted, 3072, 3),
                    RoundedCornerShapeKt.h(DpFactory.g(restarted.x(ThemeKt.getLocalShapeStyle()) == ShapeStyle.ROUNDED ? 6.0f : 0.0f)),
                    colors.getCardColor(),
                    0L,
                    0.0f,
                    0.0f,
                    BorderKt.a(colors.isStrongBorder() ? DpFactory.g(1.0f) : DpFactory.g(0.5f), ColorValue.w(colors.getBorderColor(), ColorValue.A(colors.getBorderColor()) * (!colors.isStrongBorder() ? 0.45f : 1.0f), 0.0f, 0.0f, 0.0f, 14, null)),

                    (Function2) ComposableLambdaKt.e(2091071089, true, (Function2<Composer, Integer, Unit>) (innerComposer, changed) -> PostFileAttachmentContent(imageVector, colors, upperCase, title, label, innerComposer, changed), restarted, 54),
                    restarted,
                    12582912, 56);
            if (ComposerTracing.H()) {
                ComposerTracing.P();
            }
        } else {
            restarted.h0();
        }
        RecomposeScope scope = restarted.u();
        if (scope != null) {
            scope.a((Function2<Composer, Integer, Unit>) (innerComposer, changed) -> restartPostFileAttachmentCard(attachment, modifier, onClick, i, innerComposer, changed));
        }
    }

    /**
     * Plain files get one fixed prefix. Video and audio get another prefix joined to the label. A
     * space and the title follow in both cases. The + label sits inside the ternary's false
     * branch, so it applies only to media.
     */
    public static Unit applyCardSemantics(Attachment attachment, String label, String displayTitle, TextReceiver semantics) {
        SemanticsPropertiesKt.z1(semantics, new StringBuilder(!attachment.isVideo() && !attachment.isAudio() ? "查看附件" : "播放" + label).append(" ").append(displayTitle).toString());
        return Unit.a;
    }

    /**
     * Feedback is requested before onClick.e() runs, so it is issued even if the callback throws.
     */
    public static Unit clickWithHaptic(View view, Function0 onClick) {
        // 6 is HapticFeedbackConstants.CONTEXT_CLICK
        view.performHapticFeedback(6);
        onClick.e();
        return Unit.a;
    }
}
