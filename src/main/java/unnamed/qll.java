/*
 * Two static methods forward every argument unchanged and in the same order to the matching
 * SharedViews method. They add nothing, check nothing and return nothing.
 */
package unnamed;

/** SharedViews under its R8 name: C = smthCard, F = smthUserAvatar. */
public final class qll {
    public static void C(j1a<oyp> onClick, qxe modifier, u37 horizontalPadding, float contentPadding, boolean elevated,
            float verticalPadding, float spacing, b2a content, im4 composer, int changed, int defaults) {
        // The trailing composer, changed and defaults values are Compose call-site bookkeeping.
        // They must reach SharedViews exactly as passed, or its skipping and default-argument
        // handling would read the wrong bits.
        SharedViews.smthCard(onClick, modifier, horizontalPadding, contentPadding, elevated, verticalPadding, spacing, content,
                composer, changed, defaults);
    }

    public static void F(String url, qxe modifier, String contentDescription, ldb imageLoader, u37 fallbackSize,
            long fallbackTint, Integer placeholderRes, boolean desaturated, im4 composer, int changed, int defaults) {
        SharedViews.smthUserAvatar(url, modifier, contentDescription, imageLoader, fallbackSize, fallbackTint, placeholderRes,
                desaturated, composer, changed, defaults);
    }
}
