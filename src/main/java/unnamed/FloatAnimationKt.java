/*
 * Builds a Float animation spec from a config, a speed and a damping value by delegating to yb0.c.
 */
package unnamed;

public final class FloatAnimationKt {
    public static final float defaultDamping = -4.2f;

    public static final jb0<Float, ic0> createFloatSpec(h89 config, float animationSpeed, float defaultDamping2) {
        return yb0.c(config, animationSpeed, defaultDamping2);
    }

    public static jb0 createFloatSpecWithDefaults(h89 config, float animationSpeed, float defaultDamping2, int mask, Object obj) {
        // When mask has bit 2 set, the damping argument is replaced by 0.0f. For example, mask 2
        // with -4.2f passes 0.0f. Other bits and obj are ignored.
        return createFloatSpec(config, animationSpeed, (mask & 2) != 0 ? 0.0f : defaultDamping2);
    }
}
