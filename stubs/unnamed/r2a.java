// Stands in for R8's kotlin.jvm.internal.FunctionReferenceImpl: a bound function reference whose receiver is Y.
package unnamed;

public abstract class r2a extends kotlin.jvm.internal.FunctionReferenceImpl implements z4c {
    public final Object Y;

    public r2a(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        Y = receiver;
    }
}
