// Stands in for androidx.window.extensions.area.WindowAreaComponent (the device's window extensions; no registry serves it): only the member RearDisplayPresentation calls.
package androidx.window.extensions.area;

public interface WindowAreaComponent {
    void endRearDisplayPresentationSession();
}
