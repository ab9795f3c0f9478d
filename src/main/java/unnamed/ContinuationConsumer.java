/*
 * Adapts a Kotlin continuation to a Java Consumer. The object is itself the atomic flag that
 * records whether a value has arrived, so the continuation is resumed at most once and later
 * values are dropped; toString reports that flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import kotlin.coroutines.Continuation;

public final class ContinuationConsumer<T> extends AtomicBoolean implements Consumer<T> {
   public final Continuation<T> continuation;

   public ContinuationConsumer(Continuation<? super T> continuation) {
      super(false);
      this.continuation = (Continuation<T>) continuation;
   }

   @Override
   public void accept(T value) {
      // only the first value resumes the continuation
      if (this.compareAndSet(false, true)) {
         Continuation<T> target = this.continuation;
         target.resumeWith(Outcome.of(value));
      }

   }

   @Override
   public String toString() {
      boolean accepted = this.get();
      return "ContinuationConsumer(resultAccepted = " + accepted + ")";
   }
}
