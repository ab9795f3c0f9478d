/*
 * Returns null for any item; guideListContent uses it as the content-type selector for the section
 * list.
 */
package unnamed;

public final class NullKeyMapper implements l1a {
    public static final NullKeyMapper INSTANCE = new NullKeyMapper();

    @Override
    public final Void f(Object item) {
        return null;
    }
}
