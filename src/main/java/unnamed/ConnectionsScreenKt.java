package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The board managers sheet shows each manager as the connections list's user card. */
public final class ConnectionsScreenKt {
    private ConnectionsScreenKt() {
    }

    public static void UserItem(AccountProfile user, boolean showChevron, Function0<Unit> onClick, Composer composer,
            int changed, int defaults) {
        ConnectionsScreenKtKt.UserCard(user, showChevron, onClick, composer, changed, defaults);
    }
}
