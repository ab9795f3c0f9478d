/*
 * Helpers that attach property maps to builders, wrap property callbacks into modifier elements,
 * and hand out increasing ids from a shared counter. addProperties copies the props entries into
 * an insertion-ordered map and records it under "properties", and putProperties forwards to it.
 * withInputHandler and withToggle chain a new element holding the callback onto the given
 * modifier. The withToggleDefault overloads resolve mergeDescendants from bit 0 of mask before
 * delegating.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PropertyUtils {

    /**
     * Starts at 0, so the first nextId result is 1; addAndGet is atomic, so concurrent nextId
     * calls each receive a different value.
     */
    public static AtomicInteger idCounter = new AtomicInteger(0);

    public static final void putProperties(xrb builder, y1l props) {
        addProperties(builder, props);
    }

    public static final void addProperties(xrb builder, y1l props) {
        t7q inspectorProperties = builder.b();
        int capacity = bzi.u(l2e.j(mw3.d0(props, 10)), 16);
        // LinkedHashMap keeps the iteration order of props; if two keys produce the same c()
        // value, the later value overwrites the earlier one but keeps its first position.
        Map map = new LinkedHashMap<>(capacity);

        for (Map.Entry entry : props) {
            s2l key = (s2l) entry.getKey();
            Object value = entry.getValue();
            jsg pair = rnp.a(key.c(), value);
            map.put(pair.e(), pair.f());
        }

        inspectorProperties.c("properties", map);
    }

    public static final qxe withInputHandler(qxe modifier, l1a<? super t2l, oyp> properties) {
        return modifier.p1(new sl3(properties));
    }

    public static final int nextId() {
        return idCounter.addAndGet(1);
    }

    public static final qxe withToggle(qxe modifier, boolean mergeDescendants, l1a<? super t2l, oyp> properties) {
        return modifier.p1(new tm0(mergeDescendants, properties));
    }

    public static qxe withToggleDefault(qxe modifier, boolean mergeDescendants, l1a properties, int mask, Object unused) {
        // With bit 0 of mask set, the given mergeDescendants is ignored and false is used.
        if ((mask & 1) != 0) {
            mergeDescendants = false;
        }
        return withToggle(modifier, mergeDescendants, properties);
    }

    /** withToggleDefault on a plain Modifier (UserProfileComposables): the real semantics, whose block gets the real receiver. */
    public static androidx.compose.ui.Modifier withToggleDefault(androidx.compose.ui.Modifier m, boolean merge, kotlin.jvm.functions.Function1 block, int mask, Object unused) {
        // Bit 0 forces false even when merge is true: mask 1 with merge true passes false, while
        // mask 0 with merge true passes true.
        return androidx.compose.ui.semantics.SemanticsModifierKt.semantics(m, (mask & 1) == 0 && merge, block);
    }

    /** Modifier.semantics(mergeDescendants, properties); the block gets a TextReceiver. */
    public static androidx.compose.ui.Modifier e(androidx.compose.ui.Modifier m, boolean merge, kotlin.jvm.functions.Function1 block) {
        return ReadableNames.semantics(m, merge, block);
    }
}
