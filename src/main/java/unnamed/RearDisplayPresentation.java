/*
 * Adapts a window-area extension presentation to tjr. The constructor captures the component, the
 * presentation, and the presentation's context and window. The overridden methods then return the
 * stored context and window, set the view shown by the presentation, and end the rear display
 * presentation session on close.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.window.extensions.area.ExtensionWindowAreaPresentation;
import androidx.window.extensions.area.WindowAreaComponent;

public final class RearDisplayPresentation implements tjr {

    public final WindowAreaComponent component;
    public final ExtensionWindowAreaPresentation presentation;
    public final Context ctx;
    public final Window window;

    public RearDisplayPresentation(WindowAreaComponent component, ExtensionWindowAreaPresentation presentation, int apiLevel) {
        // getClass throws NullPointerException on a null reference, so a null component,
        // presentation or presentation context stops construction here.
        component.getClass();
        presentation.getClass();
        this.component = component;
        this.presentation = presentation;
        Context presentationContext = presentation.getPresentationContext();
        presentationContext.getClass();
        // The context is read once, so n() always returns this same object.
        this.ctx = presentationContext;
        // From level 4 the presentation exposes its window directly
        this.window = apiLevel >= 4 ? presentation.getWindow() : jci.a.a(presentation);
    }

    @Override
    public void a(View view) {
        view.getClass();
        presentation.setPresentationView(view);
    }

    @Override
    public void close() {
        // Closing goes through the component rather than the presentation object.
        component.endRearDisplayPresentationSession();
    }

    @Override
    public Window getWindow() {
        return window;
    }

    @Override
    public Context n() {
        return ctx;
    }
}
