package unnamed;

/**
 * Function reference that passes each line through normalizeSpaces via decodedSignatureLine before
 * signature filtering.
 */
public final class DecodedSignatureLineFunction extends FunctionReferenceImpl implements Function1<String, String> {
   public DecodedSignatureLineFunction(Object receiver) {
      super(1, receiver, PostTextParser.class, "decodedSignatureLine", "decodedSignatureLine(Ljava/lang/String;)Ljava/lang/String;", 0);
   }

   @Override
   public final String invoke(String p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return PostTextParser.decodedSignatureLine((PostTextParser) this.receiver, p0);
   }
}
