/*
 * Exposes three size constants, each computed once at class load by u37.g: large and medium both
 * from 80, small from 28, with plain getters.
 */
package unnamed;

public final class DpSizes {
    public static final int $stable = 0;
    public static final DpSizes INSTANCE = new DpSizes();
    public static final float sizeLarge = u37.g(80.0F);
    public static final float sizeMedium = u37.g(80.0F);
    public static final float sizeSmall = u37.g(28.0F);

    public final float getSizeLarge() {
        return sizeLarge;
    }

    public final float getSizeMedium() {
        return sizeMedium;
    }

    public final float getSizeSmall() {
        return sizeSmall;
    }
}
