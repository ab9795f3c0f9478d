package unnamed;

/**
 * Returns null for every item, so all rows share one content type.
 */
public final class NullKeyFunction implements l1a {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    @Override
    public final Void f(Object obj) {
        return null;
    }
}
