// Stands in for androidx.compose.runtime.saveable.SaverScope as a Savers.create save function receives it (the wrapped scope).
package unnamed;

public final class SaveScope extends ShrunkWrapper {
    SaveScope(androidx.compose.runtime.saveable.SaverScope scope) {
        super(scope);
    }
}
