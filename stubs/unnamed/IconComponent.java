// Stands in for androidx.compose.material3.IconKt under the readable name IconComponent (render = Icon(ImageVector)), handing on to IconKt.
package unnamed;

public final class IconComponent {
    private IconComponent() {
    }

    public static void render(Object icon, String description, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        IconKt.k(icon, description, modifier, tint, composer, changed, defaults);
    }
}
