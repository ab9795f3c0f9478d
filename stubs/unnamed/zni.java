// Stands in for R8's androidx.compose.material3.pulltorefresh.PullToRefreshKt: j = PullToRefreshBox, at the composer level (Material3Kt holds the composables).
package unnamed;

public final class zni {
    private zni() {
    }

    public static void j(boolean a0, kotlin.jvm.functions.Function0 a1, androidx.compose.ui.Modifier a2,
            boi a3, Object a4, Object a5, Object a6, androidx.compose.runtime.Composer a7, int a8, int a9) {
        Material3Kt.zniJ(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
    }
}
