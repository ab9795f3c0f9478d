// Stands in for the readable Compose/Kotlin names PostFileAttachmentsKt imports and calls by R8 letters (Composer as im4, Function0/1, Unit, BoxWithConstraints, Column/Row policies, node factory, text, Surface card, semantics, Result).
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Maps the readable names to the Compose runtime, foundation, material3 and Kotlin stdlib calls
 * they stand for, mostly by wrapping the real object in a small holder or forwarding a static
 * call. Composer.of is the shared entry point. Each composable block passed through
 * ComposableLambdaKt.e or RecomposeScope.a is rewrapped so its composer arrives as a Composer,
 * reusing an existing wrapper or unwrapping an im4 first. Alignment and Arrangement values travel
 * as holders whose r field Column.b and Row.e unpack into the real measure policies.
 */
public final class ReadableNames {
    private ReadableNames() {
    }

    /** CompositionLocalMap, as fo4 (the wrapper im4.D gives). */
    public interface CompositionLocalMap {
    }

    /** kotlin.Unit; a = INSTANCE. */
    public static final class Unit {
        /**
         * a is an instance of this nested class, not kotlin.Unit.INSTANCE, so it never equals the
         * stdlib Unit that the real lambdas in this class return.
         */
        public static final Unit a = new Unit();
    }

    /** kotlin Function0 with f/e letters (as j1a). */
    public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
        R e();

        default R invoke() { return e(); }
    }

    /** kotlin Function1; f = invoke (as l1a). */
    public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
        R f(P p);

        default R invoke(P p) { return f(p); }
    }

    /** The composer as im4, with the members this file's readable names add (u gives a RecomposeScope, v = joinKey, Companion.a = Empty). */
    public static class Composer extends im4 {
        public static final Empty Companion = new Empty();

        public static final class Empty {
            public Object a() { return im4.a_4.a(); }

            public Object getEmpty() { return a(); }
        }

        public Composer(androidx.compose.runtime.Composer c) { super(c); }

        public static Composer of(androidx.compose.runtime.Composer c) {
            return c instanceof Composer ? (Composer) c : new Composer(c instanceof im4 ? ((im4) c).c : c);
        }

        @Override public Composer q(int key) { super.q(key); return this; }

        @Override public RecomposeScope u() {
            ScopeUpdateScope s = c.endRestartGroup();
            return s == null ? null : new RecomposeScope(s);
        }

        public Object v(Object left, Object right) { return c.joinKey(left, right); }
    }

    /** ScopeUpdateScope (as nhk); a = updateScope, handing the block a Composer. */
    public static final class RecomposeScope extends nhk implements SheetViews.ScopeUpdateScope {
        private final ScopeUpdateScope s;

        RecomposeScope(ScopeUpdateScope s) { super(s); this.s = s; }

        public void a(Function2 block) {
            s.updateScope((c, ch) -> { block.invoke(Composer.of(c), ch); return kotlin.Unit.INSTANCE; });
        }

        @Override
        public void updateScope(Function2<? super Composer, ? super Integer, kotlin.Unit> block) {
            a(block);
        }
    }

    /** BoxWithConstraintsScope; d = maxWidth. */
    public static final class BoxConstraintsScope {
        private final wc2 s;

        BoxConstraintsScope(BoxWithConstraintsScope s) { this.s = new wc2(s); }

        /**
         * Only maxWidth is exposed. The real BoxWithConstraintsScope also gives minWidth,
         * minHeight, maxHeight and constraints, and this wrapper keeps them out of reach.
         */
        public float d() { return s.d(); }
    }

    /** rememberComposableLambda; the block gets a Composer (and a BoxConstraintsScope). */
    public static final class ComposableLambdaKt {
        public static Object e(int key, boolean tracked, Object block, androidx.compose.runtime.Composer composer, int changed) {
            Object w = block instanceof Function3
                ? (Function3<Object, Object, Object, Object>) (s, c, ch) -> ((Function3) block).invoke(
                    s instanceof BoxWithConstraintsScope ? new BoxConstraintsScope((BoxWithConstraintsScope) s) : s,
                    Composer.of((androidx.compose.runtime.Composer) c), ch)
                : (Function2<Object, Object, Object>) (c, ch) -> ((Function2) block).invoke(Composer.of((androidx.compose.runtime.Composer) c), ch);
            return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, w, composer, changed);
        }
    }

    public static final class BoxWithConstraintsKt {
        public static void d(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, boolean propagate, Function3 content,
                androidx.compose.runtime.Composer composer, int changed, int mask) {
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, propagate, content, composer, changed, mask);
        }
    }

    /** Arrangement: a = INSTANCE, E = spacedBy(space), G = spacedBy(space, alignment) (as unnamed.Arrangement). */
    public static final class Arrangement {
        public static final Arrangement a = new Arrangement();

        public static final class HorizontalOrVertical {
            final Object r;

            HorizontalOrVertical(Object r) { this.r = r; }
        }

        public HorizontalOrVertical E(float space) { return new HorizontalOrVertical(unnamed.Arrangement.INSTANCE.E(space)); }

        public HorizontalOrVertical G(float space, Alignment.Vertical alignment) {
            return new HorizontalOrVertical(unnamed.Arrangement.INSTANCE.spacedBy(space, alignment.r));
        }
    }

    /** Alignment.Companion: u Start, m CenterHorizontally, w Top, q CenterVertically. */
    public static final class Alignment {
        public static final Companion Companion = new Companion();

        public static final class Horizontal {
            final androidx.compose.ui.Alignment.Horizontal r;

            Horizontal(androidx.compose.ui.Alignment.Horizontal r) { this.r = r; }
        }

        public static final class Vertical {
            final androidx.compose.ui.Alignment.Vertical r;

            Vertical(androidx.compose.ui.Alignment.Vertical r) { this.r = r; }
        }

        public static final class Companion {
            private static final androidx.compose.ui.Alignment.Companion A = androidx.compose.ui.Alignment.Companion;

            /**
             * Each call builds a new holder with no equals override, so two calls compare unequal.
             * The real Alignment.Companion hands back the same constant objects every time.
             */
            public Horizontal u() { return new Horizontal(A.getStart()); }
            public Horizontal m() { return new Horizontal(A.getCenterHorizontally()); }
            public Vertical w() { return new Vertical(A.getTop()); }
            public Vertical q() { return new Vertical(A.getCenterVertically()); }
        }
    }

    /** columnMeasurePolicy. */
    public static final class Column {
        public static androidx.compose.ui.layout.MeasurePolicy b(Arrangement.HorizontalOrVertical a, Alignment.Horizontal h,
                androidx.compose.runtime.Composer c, int changed) {
            return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                (androidx.compose.foundation.layout.Arrangement.Vertical) a.r, h.r, c, changed);
        }
    }

    /** rowMeasurePolicy. */
    public static final class Row {
        public static androidx.compose.ui.layout.MeasurePolicy e(Arrangement.HorizontalOrVertical a, Alignment.Vertical v,
                androidx.compose.runtime.Composer c, int changed) {
            return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                (androidx.compose.foundation.layout.Arrangement.Horizontal) a.r, v.r, c, changed);
        }
    }

    public static final class ColumnScopeInstance {
        public static final ColumnScopeInstance a = new ColumnScopeInstance();
    }

    public static final class RowScopeInstance {
        public static final RowScopeInstance a = new RowScopeInstance();
    }

    /** Icons style objects: c Outlined, AutoMirrored.b AutoMirrored.Outlined (as unnamed.Icons). */
    public static final class Icons {
        public static final class c {
            public static final Object a = unnamed.Icons.c.a;
        }

        public static final class AutoMirrored {
            public static final class b {
                public static final Object a = unnamed.Icons.a.b.a;
            }
        }
    }

    /** TextUnit: m = Int.sp. */
    public static final class TextUnit {
        public static long m(int v) { return TextUnitKt.getSp(v); }
    }

    /** FontWeight.Companion as wl9. */
    public static final class FontWeight {
        public static final wl9.a Y = wl9.Y;
    }

    /** Named TextOverflow here but boxes a TextAlign (h = box, b.a = Center), as h2o. */
    public static final class TextOverflow {
        public static final h2o.a b = h2o.b;

        public static androidx.compose.ui.text.style.TextAlign h(int v) { return h2o.h(v); }
    }

    /** Named TextAlign here but the TextOverflow int (b.c = Ellipsis), as tho. */
    public static final class TextAlign {
        public static final tho.a b = tho.b;
    }

    /** kotlin.Result: b = constructor (the value itself), i = isFailure. */
    public static final class Result {
        public static Object b(Object v) { return v; }

        public static boolean i(Object v) { return v instanceof kotlin.Result.Failure; }
    }

    /** kotlin.ResultKt: a = createFailure. */
    public static final class ResultKt {
        public static Object a(Throwable t) { return kotlin.ResultKt.createFailure(t); }
    }

    /** SemanticsPropertyReceiver, handed to PropertyUtils.e blocks. */
    public static final class TextReceiver {
        final SemanticsPropertyReceiver r;

        TextReceiver(SemanticsPropertyReceiver r) { this.r = r; }
    }

    /** SemanticsPropertiesKt: z1 = contentDescription. */
    public static final class SemanticsPropertiesKt {
        public static void z1(TextReceiver t, String description) {
            androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(t.r, description);
        }
    }

    /** Modifier.semantics(mergeDescendants, properties) with a TextReceiver block. */
    public static androidx.compose.ui.Modifier semantics(androidx.compose.ui.Modifier m, boolean merge, kotlin.jvm.functions.Function1 block) {
        return androidx.compose.ui.semantics.SemanticsModifierKt.semantics(m, merge,
            r -> { block.invoke(new TextReceiver(r)); return kotlin.Unit.INSTANCE; });
    }

    /** material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    public static final class CardKt {
        public static void b(androidx.compose.ui.Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
                Object border, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
            SurfaceKt.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
        }
    }

    /** BorderStroke(width, color), as j92.a. */
    public static final class BorderKt {
        public static i92 a(float width, long color) { return j92.a(width, color); }
    }

    /** ComposeUiNode.Companion as ComposeUiNode.java's letters, with an untyped Constructor. */
    public static final class ComposeNodeFactory {
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private static final androidx.compose.ui.node.ComposeUiNode.Companion C = androidx.compose.ui.node.ComposeUiNode.Companion;

            public Function0 b() { kotlin.jvm.functions.Function0 f = C.getConstructor(); return f::invoke; }
            public Function2 f() { return C.getSetMeasurePolicy(); }
            public Function2 h() { return C.getSetResolvedCompositionLocals(); }
            public Function2 c() { return C.getSetCompositeKeyHash(); }
            public Function2 a() { return unnamed.ComposeUiNode.Companion.a(); }
            public Function2 g() { return C.getSetModifier(); }
        }
    }
}
