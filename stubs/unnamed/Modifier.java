// Stands in for androidx.compose.ui.Modifier under the readable form WwwTopicScreenSingletons uses (Modifier.COMPANION of type Modifier.Companion, and the materialized modifier), as a qxe.
package unnamed;

public class Modifier extends qxe {
    public static final Companion COMPANION = new Companion();

    public Modifier(androidx.compose.ui.Modifier m) {
        super(m);
    }

    public static final class Companion extends Modifier {
        Companion() {
            super(androidx.compose.ui.Modifier.Companion);
        }
    }
}
