// Stands in for the event type EventHandler receives (no members are used).
package unnamed;

public interface UiEvent {
}
