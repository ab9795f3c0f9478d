/*
 * Declares a URL-keyed cookie hook: intercept is handed a URL with its cookies, and provide
 * returns the cookies to use for a URL.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import okhttp3.HttpUrl;

public interface Interceptor {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;
    public static final Interceptor NO_OP = new Defaults.NoOpInterceptor();

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        public static final class NoOpInterceptor implements Interceptor {
            @Override
            public void intercept(HttpUrl url, List<okhttp3.Cookie> cookies) {
            }

            @Override
            public List<okhttp3.Cookie> provide(HttpUrl url) {
                // The no-op variant keeps nothing and answers with an empty list, never null.
                return CollectionsKt.emptyList();
            }
        }
    }

    void intercept(HttpUrl url, List<okhttp3.Cookie> cookies);

    List<okhttp3.Cookie> provide(HttpUrl url);
}
