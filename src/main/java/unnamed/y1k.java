/*
 * Wraps a Function0 refresh callback as the j1a that PullToRefreshKt.PullToRefreshBox takes, and
 * passes every other argument through unchanged.
 */
package unnamed;

/** The app's PullToRefreshKt under its R8 name: j = its PullToRefreshBox. */
public final class y1k {
    public static void j(boolean isRefreshing, kotlin.jvm.functions.Function0<?> onRefresh, qxe modifier, String indicatorText, boi state,
            b2a content, im4 composer, int changed, int defaults) {
        j1a<oyp> refresh = () -> {
            onRefresh.invoke();
            // The callback's own result is dropped, and the wrapper always yields oyp.a.
            return oyp.a;
        };
        PullToRefreshKt.PullToRefreshBox(isRefreshing, refresh, modifier, indicatorText, state, content, composer,
                changed, defaults);
    }
}
