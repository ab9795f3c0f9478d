// Stands in for R8's androidx.activity.SystemBarStyle: h is getScrimWithEnforcedContrast, f the night mode.
package unnamed;

import androidx.activity.SystemBarStyle;

public final class yqn {
    public final SystemBarStyle s;

    public yqn(SystemBarStyle s) {
        this.s = s;
    }

    public int h(boolean isDark) {
        return s.getScrimWithEnforcedContrast$activity_release(isDark);
    }

    public int f() {
        return s.getNightMode$activity_release();
    }
}
