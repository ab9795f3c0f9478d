/*
 * The row factory for the manager list. The lazy list calls it with an item scope, an index, the
 * composer and the changed bits. It renders users.get(index) through ConnectionsScreenKt.UserItem
 * with a ManagerClickAction. The list, View and view model are captured when LazyManagerList
 * builds it, so indexes must refer to that same list.
 */
package unnamed;

import android.view.View;

import com.renvolix.smth.AppViewModel;

import java.util.List;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposerKt;
import unnamed.ReadableNames.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ManagerItemContent implements Function4 {
    public final List users;
    public final View view;
    public final AppViewModel viewModel;

    public ManagerItemContent(List list, View view, AppViewModel appViewModel) {
        this.users = list;
        this.view = view;
        this.viewModel = appViewModel;
    }

    @Composable
    public final void content(LazyItemScope itemScope, int i, Composer $composer2, int $changed) {
        int $dirty;
        // Bits 0x6 describe itemScope and bits 0x30 describe the index. Any slot the caller left
        // unset is filled from the composer's comparison, for example 32 when the index comparison
        // returns true.
        if ((6 & $changed) == 0) {
            $dirty = $changed | ($composer2.v0(itemScope) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if ((48 & $changed) == 0) {
            $dirty |= $composer2.g(i) ? 32 : 16;
        }
        if (ComposerCompat.shouldExecute($composer2, ($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The row's profile is read by index from the captured list, so an index beyond its
            // size throws from List.get.
            AccountProfile user = (AccountProfile) this.users.get(i);
            $composer2.w0(-462054132);
            // The click action is rebuilt when view, viewModel or this row's profile changes. A
            // row slot that now shows a different profile therefore gets a fresh callback.
            boolean invalid$iv = $composer2.V(this.view) | $composer2.V(this.viewModel) | $composer2.v0(user);
            Object value$iv = $composer2.T();
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new ManagerClickAction(this.view, this.viewModel, user);
                $composer2.G(value$iv);
            }
            ConnectionsScreenKt.UserItem(user, true, (Function0) value$iv, $composer2, 48, 0);
            $composer2.o0();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        $composer2.h0();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and changed bits and wraps the runtime composer with Composer.of
        // before delegating to content.
        content((LazyItemScope) obj, ((Number) obj2).intValue(), Composer.of((androidx.compose.runtime.Composer) obj3), ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
