/*
 * Builds a synthetic stack frame that names a coroutine, taking the file and line from the
 * throwable's top frame.
 */
package unnamed;

public final class CoroutineTraceKt {

    public static final String COROUTINE_MARKER = "_COROUTINE";

    public static final String getCOROUTINE_MARKER() {
        return COROUTINE_MARKER;
    }

    public static final StackTraceElement coroutineFrame(Throwable $this$coroutineFrame, String coroutineName) {
        return buildStackTraceElement($this$coroutineFrame, coroutineName);
    }

    public static final StackTraceElement buildStackTraceElement(Throwable $this$buildStackTraceElement, String coroutineName) {
        // Reads index 0, so a throwable with an empty stack trace throws
        // ArrayIndexOutOfBoundsException. For example, the name "worker" yields class
        // "_COROUTINE.worker" with method "_".
        StackTraceElement firstFrame = $this$buildStackTraceElement.getStackTrace()[0];
        return new StackTraceElement(COROUTINE_MARKER + "." + coroutineName, "_", firstFrame.getFileName(), firstFrame.getLineNumber());
    }
}
