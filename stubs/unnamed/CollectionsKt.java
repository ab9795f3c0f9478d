// Stands in for kotlin.collections.CollectionsKt as the decompiled Java calls it (the $default form javac cannot see, and the shrunk u = listOf): forwards to the stdlib.
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.sequences.Sequence;

public final class CollectionsKt {
    public static <T> Sequence<T> asSequence(Iterable<? extends T> c) { return kotlin.collections.CollectionsKt.asSequence(c); }
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> c, int d) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(c, d); }
    public static <T> boolean contains(Iterable<? extends T> c, T e) { return kotlin.collections.CollectionsKt.contains(c, e); }
    public static <T> List<T> distinct(Iterable<? extends T> c) { return kotlin.collections.CollectionsKt.distinct(c); }
    public static <T> List<T> emptyList() { return kotlin.collections.CollectionsKt.emptyList(); }
    public static <T> int getLastIndex(List<? extends T> l) { return kotlin.collections.CollectionsKt.getLastIndex(l); }
    public static <T> T last(List<? extends T> l) { return kotlin.collections.CollectionsKt.last(l); }
    public static <T> List<T> listOf(T e) { return kotlin.collections.CollectionsKt.listOf(e); }
    @SafeVarargs public static <T> List<T> listOf(T... e) { return kotlin.collections.CollectionsKt.listOf(e); }
    @SafeVarargs public static <T> List<T> u(T... e) { return kotlin.collections.CollectionsKt.listOf(e); }
    @SafeVarargs public static <T> List<T> mutableListOf(T... e) { return kotlin.collections.CollectionsKt.mutableListOf(e); }
    public static <T> List<T> plus(Collection<? extends T> c, Iterable<? extends T> other) { return kotlin.collections.CollectionsKt.plus(c, other); }
    public static <T> List<T> plus(Collection<? extends T> c, T e) { return kotlin.collections.CollectionsKt.plus(c, e); }
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
    public static <T> List<T> toList(Iterable<? extends T> c) { return kotlin.collections.CollectionsKt.toList(c); }
    public static <T> Set<T> toSet(Iterable<? extends T> c) { return kotlin.collections.CollectionsKt.toSet(c); }
    /**
     * Only sep is used and the mask ignored: prefix, postfix, limit, truncated and transform
     * always take their defaults, and a defaulted separator is not replaced by ", " as in the real
     * $default.
     */
    public static <T> String joinToString$default(Iterable<? extends T> c, CharSequence sep, CharSequence p, CharSequence s, int limit, CharSequence t, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> f, int mask, Object marker) {
        return kotlin.collections.CollectionsKt.joinToString(c, sep, "", "", -1, "...", null);
    }
}
