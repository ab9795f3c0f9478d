/*
 * Wraps PostTextParser.decodedSignatureLine as a one-argument Kotlin function bound to a parser
 * receiver, so stripSignatureLines can map each line of text through normalizeSpaces.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DecodedSignatureLineFunction extends FunctionReferenceImpl implements Function1 {
   public DecodedSignatureLineFunction(Object receiver) {
      super(1, receiver, PostTextParser.class, "decodedSignatureLine", "decodedSignatureLine(Ljava/lang/String;)Ljava/lang/String;", 0);
   }

   public final String invoke(String p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return PostTextParser.decodedSignatureLine((PostTextParser) this.receiver, p0);
   }

   // Raw Function1: FunctionReferenceImpl already inherits the raw kotlin.Function, so Java allows no type arguments here.
   @Override
   public final Object invoke(Object p0) {
      // The untyped entry point casts its argument to String and delegates to the typed invoke.
      return invoke((String) p0);
   }
}
