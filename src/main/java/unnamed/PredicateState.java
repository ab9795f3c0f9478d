/*
 * Kotlin property delegate that asks a three-argument predicate to approve each assignment before
 * it takes effect.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class PredicateState extends ObservableProperty {
    public final Function3 predicate;

    public PredicateState(Object defaultValue, Function3 predicate) {
        super(defaultValue);
        this.predicate = predicate;
    }

    @Override
    public boolean beforeChange(KProperty property, Object prevValue, Object nextValue) {
        // When this returns false, ObservableProperty keeps the old value. A null or non-Boolean
        // result from the predicate fails at the unboxing cast.
        return (boolean) this.predicate.invoke(property, prevValue, nextValue);
    }
}
