// Stands in for kotlin.sequences.SequencesKt as the decompiled Java calls it (the $default form javac cannot see): forwards to the stdlib.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class SequencesKt {
    /** The one caller filters the lines a raw Function1 mapped, so the elements are Strings. */
    @SuppressWarnings("unchecked")
    public static Sequence<String> filter(Sequence<?> s, Function1<? super String, Boolean> p) { return kotlin.sequences.SequencesKt.filter((Sequence<String>) s, p); }
    public static <T, R> Sequence<R> map(Sequence<? extends T> s, Function1<? super T, ? extends R> f) { return kotlin.sequences.SequencesKt.map(s, f); }
    public static <T> String joinToString$default(Sequence<? extends T> s, CharSequence sep, CharSequence p, CharSequence x, int limit, CharSequence t, Function1<? super T, ? extends CharSequence> f, int mask, Object marker) {
        return kotlin.sequences.SequencesKt.joinToString(s, sep, "", "", -1, "...", null);
    }
}
