// Stands in for androidx.window.extensions.area.ExtensionWindowAreaPresentation (the device's window extensions; no registry serves it): only the members RearDisplayPresentation calls.
package androidx.window.extensions.area;

import android.content.Context;
import android.view.View;
import android.view.Window;

public interface ExtensionWindowAreaPresentation {
    Context getPresentationContext();

    void setPresentationView(View view);

    Window getWindow();
}
