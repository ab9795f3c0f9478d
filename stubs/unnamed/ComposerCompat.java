// Stands in for runtime 1.8's Composer.shouldExecute, absent from Compose 1.7.6's Composer, which the decompiled composables call.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerCompat {
    private ComposerCompat() {
    }

    /** The body runs when a parameter changed or the composer is not skipping. */
    public static boolean shouldExecute(Composer composer, boolean parametersChanged, int flags) {
        return parametersChanged || !composer.getSkipping();
    }
}
