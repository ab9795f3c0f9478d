/*
 * Three abstract callbacks, each taking an enabled flag; every subclass must implement all three.
 */
package unnamed;

public abstract class ToggleCallbacks {
    public abstract void onFirstToggle(boolean enabled);

    public abstract void onSecondToggle(boolean enabled);

    public abstract void onThirdToggle(boolean enabled);
}
