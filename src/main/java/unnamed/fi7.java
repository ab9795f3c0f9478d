/*
 * Applies two bar styles to a window: each style sets its bar color, and navigation-bar contrast
 * enforcement follows the navigation style's mode.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class fi7 extends ci7 {
    @Override
    public void a(yqn statusBarStyle, yqn navigationBarStyle, Window window, View view, boolean statusDark, boolean navigationDark) {
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        wjr.c(window, false);
        window.setStatusBarColor(statusBarStyle.h(statusDark));
        window.setNavigationBarColor(navigationBarStyle.h(navigationDark));
        window.setStatusBarContrastEnforced(false);
        // Navigation contrast is enforced only when f() returns 0; any other mode, for example 1,
        // turns it off.
        int navigationStyleMode = navigationBarStyle.f();
        boolean enforceContrast = true;
        if (navigationStyleMode != 0) {
            enforceContrast = false;
        }
        window.setNavigationBarContrastEnforced(enforceContrast);
        tmr barController = new tmr(window, view);
        // Both flags are inverted: statusDark = true passes false to i.
        barController.i(!statusDark);
        barController.h(!navigationDark);
    }
}
