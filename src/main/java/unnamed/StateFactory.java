/*
 * Creates property delegates: an empty one, one that runs an action after each change, and one
 * that vets each change with a predicate, and also wraps Compose's mutableStateOf in an
 * ObservableState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StateFactory {
    public final static StateFactory INSTANCE = new StateFactory();

    public final <T> ReadWriteProperty<Object, T> createEmpty() {
        return new NotNullVar<>();
    }

    public final <T> ReadWriteProperty<Object, T> createOnChange(
            final T defaultValue, final Function3<? super KProperty<?>, ? super T, ? super T, Unit> action) {
        return new ActionState(defaultValue, action);
    }

    public final <T> ReadWriteProperty<Object, T> createMatching(final T defaultValue,
            final Function3<? super KProperty<?>, ? super T, ? super T, Boolean> predicate
    ) {
        return new PredicateState(defaultValue, predicate);
    }

    /**
     * mutableStateOf as StateHolderItem calls it (the $default form): mask bit 2 takes the
     * structural equality policy.
     */
    public static <T> ObservableState<T> mutableStateOf(T value, androidx.compose.runtime.SnapshotMutationPolicy<T> policy,
            int mask, Object marker) {
        // Worked example: a mask of 2 or 3 picks structuralEqualityPolicy and ignores policy,
        // while a mask of 0 or 1 uses the policy passed in. The resulting Compose state is then
        // wrapped in ObservableState.
        return new ObservableState<>(androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                (mask & 2) != 0 ? androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy() : policy));
    }
}
