// Stands in for R8's okhttp3.internal.platform.android.AndroidLog: a.a is androidLog.
package unnamed;

import okhttp3.internal.platform.android.AndroidLog;

public final class v40 {
    public static final class a {
        public static void a(String loggerName, int level, String message, Throwable thrown) {
            AndroidLog.INSTANCE.androidLog$okhttp(loggerName, level, message, thrown);
        }
    }
}
