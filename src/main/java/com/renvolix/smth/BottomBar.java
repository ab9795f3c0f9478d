package com.renvolix.smth;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.SMTHBottomBarKt;

/**
 * The bottom bar as the Kotlin root calls it: the bar takes its composer as written, so the call
 * goes through Java, where the Compose compiler adds no composer of its own.
 */
final class BottomBar {
    private BottomBar() {
    }

    static void show(AppState state, Function1<? super Integer, Unit> onTabClick, Function0<Unit> onQuickPost, Composer composer) {
        SMTHBottomBarKt.SMTHBottomBar(state, onTabClick, onQuickPost, composer, 0);
    }
}
