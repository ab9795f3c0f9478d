// Stands in for androidx.compose.runtime.MutableState under the readable name ObservableState: the wrapped state's value.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ObservableState<T> extends ShrunkWrapper {
    ObservableState(MutableState<T> state) {
        super(state);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return ((MutableState<T>) r).getValue();
    }
}
