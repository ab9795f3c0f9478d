// Stands in for okhttp3.FormBody as NetworkDebugger reads it (v name, w size, x value): the form body it wraps, sent unchanged.
package unnamed;

import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class HeaderSource extends RequestBody {
    private final FormBody form;

    HeaderSource(FormBody form) {
        this.form = form;
    }

    public String v(int index) {
        return form.name(index);
    }

    public int w() {
        return form.size();
    }

    public String x(int index) {
        return form.value(index);
    }

    @Override
    public MediaType contentType() {
        return form.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return form.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        form.writeTo(sink);
    }
}
