// Stands in for androidx.compose.foundation.layout.BoxKt's Box(modifier) under the readable name LayoutBlocks.Block.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LayoutBlocks {
    private LayoutBlocks() {
    }

    public static void Block(Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }
}
