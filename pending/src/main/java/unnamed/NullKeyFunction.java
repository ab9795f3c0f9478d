package unnamed;

/**
 * Returns null for every item, so all manager rows share one content type.
 */
public final class NullKeyFunction implements Function1 {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
