// Stands in for R8's okhttp3.OkHttpClient: a real OkHttpClient; e0 is newBuilder (its builder a: o cookieJar, k/j0/h connect/read/call timeout, d addInterceptor, f build), a is newCall.
package unnamed;

import java.util.concurrent.TimeUnit;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class obg extends OkHttpClient {
    public obg(OkHttpClient.Builder builder) {
        super(builder);
    }

    /** The obg for a client built elsewhere; it shares that client's pool and dispatcher. */
    public static obg w(OkHttpClient client) {
        return client instanceof obg ? (obg) client : new obg(client.newBuilder());
    }

    public a e0() {
        return new a(newBuilder());
    }

    public vt2 a(pjj request) {
        return new vt2(newCall(request.r));
    }

    public static final class a {
        public final OkHttpClient.Builder b;

        public a(OkHttpClient.Builder b) {
            this.b = b;
        }

        public a o(CookieJar jar) { b.cookieJar(jar); return this; }
        public a k(long timeout, TimeUnit unit) { b.connectTimeout(timeout, unit); return this; }
        public a j0(long timeout, TimeUnit unit) { b.readTimeout(timeout, unit); return this; }
        public a h(long timeout, TimeUnit unit) { b.callTimeout(timeout, unit); return this; }
        public a d(tvb interceptor) { b.addInterceptor(interceptor); return this; }
        public obg f() { return new obg(b); }
    }
}
