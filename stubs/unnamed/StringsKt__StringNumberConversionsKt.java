// Stands in for kotlin.text's StringNumberConversions part (StringsKt__StringNumberConversionsKt), which Java cannot name: forwards to the stdlib.
package unnamed;

public final class StringsKt__StringNumberConversionsKt {
    public static Integer toIntOrNull(String s) { return kotlin.text.StringsKt.toIntOrNull(s); }
}
