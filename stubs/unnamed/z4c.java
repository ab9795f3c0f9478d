// Stands in for R8's kotlin.jvm.internal.FunctionReference as a cast target: every r2a (FunctionReferenceImpl) is one.
package unnamed;

public interface z4c extends kotlin.reflect.KFunction {
}
