/*
 * A CancellationException whose only constructor passes a null message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RefreshCancelledException extends CancellationException {

    public RefreshCancelledException() {
        super(null);
    }

}
