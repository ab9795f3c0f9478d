/*
 * Kotlin property delegate that calls the three-argument action with the property, old value and
 * new value each time a value is assigned.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ActionState extends ObservableProperty {
    public final Function3 action;

    public ActionState(Object defaultValue, Function3 action) {
        super(defaultValue);
        this.action = action;
    }

    @Override
    public void afterChange(KProperty property, Object prevValue, Object nextValue) {
        // Runs after the new value is already stored, and the action's result is discarded.
        this.action.invoke(property, prevValue, nextValue);
    }
}
