// Stands in for androidx.compose.runtime.Updater under its R8 letters in files that type the composer Composer (d = constructor-impl, m/j = set-impl, k = the 1.10 node-reuse check), handing on to f1q.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {
    }

    public static ReadableNames.Composer d(ReadableNames.Composer composer) {
        return composer;
    }

    public static Composer d(Composer composer) {
        return composer;
    }

    public static void m(Composer composer, Object value, Function2 block) {
        f1q.m(im4.w(composer), value, block);
    }

    public static void j(Composer composer, int value, Function2 block) {
        f1q.j(im4.w(composer), value, block);
    }

    public static void k(Composer composer, Object block) {
        f1q.k(im4.w(composer), block);
    }
}
