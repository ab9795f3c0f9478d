/*
 * Error subclass whose constructors pass the message and cause straight to Error; causes must
 * themselves be Error instances, and the two constructors without a cause are deprecated.
 */
package unnamed;

import javax.annotation.CheckForNull;

@hq7
public class WrappedError extends Error {
  public WrappedError(@CheckForNull String message, @CheckForNull Error cause) {
    super(message, cause);
  }

  public WrappedError(@CheckForNull Error cause) {
    super(cause);
  }

  @Deprecated
  public WrappedError() {}

  @Deprecated
  public WrappedError(@CheckForNull String message) {
    super(message);
  }

  public static final long serialVersionUID = 0L;
}
