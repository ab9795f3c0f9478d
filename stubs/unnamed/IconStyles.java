// Stands in for androidx.compose.material.icons.Icons' style objects under the readable name IconStyles: receiver types of the icon getters.
package unnamed;

public final class IconStyles {
    private IconStyles() {
    }

    public static final class Filled {
    }

    public static final class Outlined {
    }

    public static final class Rounded {
    }

    public static final class Sharp {
    }

    public static final class TwoTone {
    }
}
