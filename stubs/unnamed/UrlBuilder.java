// Stands in for okhttp3.HttpUrl.Builder under the readable name NetworkDebugger uses (W setQueryParameter, h build).
package unnamed;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    private final HttpUrl.Builder b;

    UrlBuilder(HttpUrl.Builder b) {
        this.b = b;
    }

    public UrlBuilder W(String name, String value) {
        b.setQueryParameter(name, value);
        return this;
    }

    public HttpUrl h() {
        return b.build();
    }
}
