/*
 * Stateless singleton test that returns true exactly when its argument is a p5b.f; null gives
 * false. AttachmentPlayer uses it to search an error's cause chain.
 */
package unnamed;

public final class HttpExceptionPredicate implements l1a<Object, Boolean> {
    public static final HttpExceptionPredicate INSTANCE = new HttpExceptionPredicate();

    @Override
    public final Boolean f(Object it) {
        return Boolean.valueOf(it instanceof p5b.f);
    }
}
