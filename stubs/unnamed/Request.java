// Stands in for okhttp3.Request under the readable name NetworkDebugger takes, with R8's letters (q url, f body, m method).
package unnamed;

import java.util.Set;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public final class Request {
    private final okhttp3.Request r;

    public Request(okhttp3.Request r) {
        this.r = r;
    }

    public Url q() {
        return new Url(r.url());
    }

    /** The body; a form body comes as a HeaderSource, so its fields can be listed. */
    public RequestBody f() {
        RequestBody b = r.body();
        return b instanceof FormBody ? new HeaderSource((FormBody) b) : b;
    }

    public String m() {
        return r.method();
    }

    /** HttpUrl: H newBuilder, R queryParameterNames, x the URL text. */
    public static final class Url {
        private final HttpUrl u;

        Url(HttpUrl u) {
            this.u = u;
        }

        public UrlBuilder H() {
            return new UrlBuilder(u.newBuilder());
        }

        public Set<String> R() {
            return u.queryParameterNames();
        }

        public String x() {
            return u.toString();
        }
    }
}
