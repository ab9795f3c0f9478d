// Stands in for R8's androidx.compose.runtime.Composer: wraps the real composer under the shrunk member names and is itself a Composer (every call handed on), so it can go straight into real composables.
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class im4 implements Composer {
    /** The companion: Java spells it a_4 (im4.a_4.a(), or through a variable of type im4.a); Kotlin im4.a.a(). All give Composer.Empty. */
    public static final a a_4 = new a();
    /** Kotlin's spelling of the companion as a value (val c = im4.a; c.a()). */
    public static final a a = a_4;

    public final Composer c;

    public im4(Composer c) {
        this.c = c;
    }

    /** The im4 for a composer that real Compose hands in (the same object when it is one already). */
    public static im4 w(Composer c) {
        return c instanceof im4 ? (im4) c : new im4(c);
    }

    public static final class a {
        public static Object a() {
            return Composer.Companion.getEmpty();
        }
    }

    public im4 q(int key) { c.startRestartGroup(key); return this; }
    /**
     * Wraps the update scope in nhk, where the real endRestartGroup returns the ScopeUpdateScope
     * itself; null still passes through as null.
     */
    public nhk u() { ScopeUpdateScope s = c.endRestartGroup(); return s == null ? null : new nhk(s); }
    /** shouldExecute (runtime 1.8+): run the body when a parameter changed or the composer is not skipping. */
    public boolean z(boolean parametersChanged, int flags) { return parametersChanged || !c.getSkipping(); }
    public void h0() { c.skipToGroupEnd(); }
    public void w0(int key) { c.startReplaceGroup(key); }
    public void o0() { c.endReplaceGroup(); }
    public Object T() { return c.rememberedValue(); }
    public void G(Object value) { c.updateRememberedValue(value); }
    public boolean v0(Object value) { return c.changed(value); }
    public boolean V(Object value) { return c.changedInstance(value); }
    public boolean c(boolean value) { return c.changed(value); }
    public boolean g(int value) { return c.changed(value); }
    public boolean h(long value) { return c.changed(value); }
    public boolean e(float value) { return c.changed(value); }
    public boolean e(Object value) { return c.changed(value); }
    /** consume; Density, FocusManager and the keyboard controller come back as their wrappers (wi). */
    @SuppressWarnings("unchecked")
    public <T> T x(CompositionLocal<T> local) { return (T) AdaptKt.wi(c.consume(local)); }
    /**
     * Wraps the map in fo4, where the real getCurrentCompositionLocalMap returns the
     * CompositionLocalMap itself.
     */
    public fo4 D() { return new fo4(c.getCurrentCompositionLocalMap()); }
    public Object t() { return c.getApplier(); }
    public boolean n() { return c.getInserting(); }
    public void a0() { c.startReusableNode(); }
    public void W(Function0<?> factory) { c.createNode(factory); }
    public void E() { c.useNode(); }
    public void J() { c.endNode(); }
    public void Y(int key, Object dataKey) { c.startMovableGroup(key, dataKey); }
    public void t0() { c.endMovableGroup(); }
    public void X() { c.startDefaults(); }
    public void K() { c.endDefaults(); }
    public boolean n0() { return c.getDefaultsInvalid(); }

    /**
     * Equality goes by the wrapped composer, so two wrappers of one composer are equal and a
     * wrapper matches its bare composer, whereas a bare Compose composer compares by identity.
     */
    @Override public boolean equals(Object o) { return o instanceof im4 ? c.equals(((im4) o).c) : c.equals(o); }
    @Override public int hashCode() { return c.hashCode(); }

    // Composer, handed on to the real composer.
    @Override public Applier<?> getApplier() { return c.getApplier(); }
    @Override public boolean getInserting() { return c.getInserting(); }
    @Override public boolean getSkipping() { return c.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return c.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return c.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return c.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return c.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int key) { c.startReplaceableGroup(key); }
    @Override public void endReplaceableGroup() { c.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int key) { c.startReplaceGroup(key); }
    @Override public void endReplaceGroup() { c.endReplaceGroup(); }
    @Override public void startMovableGroup(int key, Object dataKey) { c.startMovableGroup(key, dataKey); }
    @Override public void endMovableGroup() { c.endMovableGroup(); }
    @Override public void startDefaults() { c.startDefaults(); }
    @Override public void endDefaults() { c.endDefaults(); }
    @Override public Composer startRestartGroup(int key) { return c.startRestartGroup(key); }
    @Override public ScopeUpdateScope endRestartGroup() { return c.endRestartGroup(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { c.insertMovableContent(value, parameter); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { c.insertMovableContentReferences(references); }
    @Override public void sourceInformation(String sourceInformation) { c.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { c.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { c.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { c.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean changed) { c.deactivateToEndGroup(changed); }
    @Override public void skipCurrentGroup() { c.skipCurrentGroup(); }
    @Override public void startNode() { c.startNode(); }
    @Override public void startReusableNode() { c.startReusableNode(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { c.createNode(factory); }
    @Override public void useNode() { c.useNode(); }
    @Override public void endNode() { c.endNode(); }
    @Override public void startReusableGroup(int key, Object dataKey) { c.startReusableGroup(key, dataKey); }
    @Override public void endReusableGroup() { c.endReusableGroup(); }
    @Override public void disableReusing() { c.disableReusing(); }
    @Override public void enableReusing() { c.enableReusing(); }
    @Override public int getCurrentMarker() { return c.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { c.endToMarker(marker); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { c.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return c.joinKey(left, right); }
    @Override public Object rememberedValue() { return c.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { c.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return c.changed(value); }
    @Override public boolean changed(boolean value) { return c.changed(value); }
    @Override public boolean changed(char value) { return c.changed(value); }
    @Override public boolean changed(byte value) { return c.changed(value); }
    @Override public boolean changed(short value) { return c.changed(value); }
    @Override public boolean changed(int value) { return c.changed(value); }
    @Override public boolean changed(float value) { return c.changed(value); }
    @Override public boolean changed(long value) { return c.changed(value); }
    @Override public boolean changed(double value) { return c.changed(value); }
    @Override public boolean changedInstance(Object value) { return c.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { c.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { c.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return c.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return c.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { c.startProviders(values); }
    @Override public void endProviders() { c.endProviders(); }
    @Override public void startProvider(ProvidedValue<?> value) { c.startProvider(value); }
    @Override public void endProvider() { c.endProvider(); }
    @Override public CompositionData getCompositionData() { return c.getCompositionData(); }
    @Override public void collectParameterInformation() { c.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return c.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return c.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return c.getComposition(); }
    @Override public void disableSourceInformation() { c.disableSourceInformation(); }
}
