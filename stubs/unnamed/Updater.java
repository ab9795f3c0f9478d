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

    /** The readable names WwwTopicScreenSingletons uses: of = d, set = m, setCompositeKeyHash = j, reconcile = k. */
    public static Composer of(Composer composer) {
        return composer;
    }

    public static void set(Composer composer, Object value, Function2 block) {
        m(composer, value, block);
    }

    /** The readable names TopicContentSheetKt uses: constructor = d, set(int) = j. */
    public static Composer constructor(Composer composer) {
        return composer;
    }

    public static void set(Composer composer, int value, Function2 block) {
        j(composer, value, block);
    }

    public static void setCompositeKeyHash(Composer composer, int value, Function2 block) {
        j(composer, value, block);
    }

    public static void reconcile(Composer composer, Object block) {
        k(composer, block);
    }

    /** The names AuthorRepliesSheetKt uses: constructorImpl = d, setImpl = m, setIntImpl = j, initImpl = k. */
    public static Composer constructorImpl(Composer composer) {
        return composer;
    }

    public static void setImpl(Composer composer, Object value, Function2 block) {
        m(composer, value, block);
    }

    public static void setIntImpl(Composer composer, int value, Function2 block) {
        j(composer, value, block);
    }

    public static void initImpl(Composer composer, Object block) {
        k(composer, block);
    }
}
