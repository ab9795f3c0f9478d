package unnamed;

/**
 * Content-type function that always returns null, so every reply row shares one content type.
 */
public final class NullKeyFunction implements Function1 {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
