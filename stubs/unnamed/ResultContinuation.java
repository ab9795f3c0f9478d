// Stands in for kotlin.coroutines.Continuation under the readable name ResultContinuation (resumeWith).
package unnamed;

public interface ResultContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
