/*
 * java.util.logging handler that passes each record's logger name, a value x40.a derives from the
 * record, the message and the throwable to v40.a.a; flush and close do nothing.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class LogBridgeHandler extends Handler {
    public static final LogBridgeHandler INSTANCE = new LogBridgeHandler();

    @Override // java.util.logging.Handler
    public void publish(LogRecord record) {
        v40.a.a(record.getLoggerName(), x40.a(record), record.getMessage(), record.getThrown());
    }

    @Override // java.util.logging.Handler
    public void flush() {
    }

    @Override // java.util.logging.Handler
    public void close() {
    }
}
