// Stands in for androidx.compose.runtime.saveable.Saver under the readable name ValueSaver.
package unnamed;

public interface ValueSaver<T, S> extends androidx.compose.runtime.saveable.Saver<T, S> {
}
