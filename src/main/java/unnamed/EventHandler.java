package unnamed;

/**
 * Получатель событий {@link UiEvent}.
 */
public interface EventHandler {
    /**
     * One abstract method, so a lambda or method reference can implement it.
     */
    void handleEvent(UiEvent uiEvent);
}
