// Stands in for kotlin.text.StringsKt as the decompiled Java calls it (with the $default forms javac cannot see): forwards to the stdlib.
package unnamed;

import java.util.List;

public final class StringsKt {
    public static boolean isBlank(CharSequence s) { return kotlin.text.StringsKt.isBlank(s); }
    public static CharSequence trim(CharSequence s) { return kotlin.text.StringsKt.trim(s); }
    public static CharSequence trimEnd(CharSequence s) { return kotlin.text.StringsKt.trimEnd(s); }
    public static List<String> lines(CharSequence s) { return kotlin.text.StringsKt.lines(s); }
    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(s, other, ignoreCase); }
    /**
     * Except for substringBefore$default, these $default forms ignore mask, so ignoreCase and
     * limit are used as passed. The library's forms use false and 0 when those bits are set.
     */
    public static boolean contains$default(CharSequence s, CharSequence other, boolean ignoreCase, int mask, Object marker) { return contains(s, other, ignoreCase); }
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean startsWith$default(String s, String prefix, boolean ignoreCase, int mask, Object marker) { return startsWith(s, prefix, ignoreCase); }
    public static boolean endsWith(String s, String suffix, boolean ignoreCase) { return kotlin.text.StringsKt.endsWith(s, suffix, ignoreCase); }
    public static boolean endsWith$default(String s, String suffix, boolean ignoreCase, int mask, Object marker) { return endsWith(s, suffix, ignoreCase); }
    public static int indexOf(CharSequence s, String other, int startIndex, boolean ignoreCase) { return kotlin.text.StringsKt.indexOf(s, other, startIndex, ignoreCase); }
    public static String replace$default(String s, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) { return kotlin.text.StringsKt.replace(s, oldChar, newChar, ignoreCase); }
    public static List<String> split$default(CharSequence s, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) { return kotlin.text.StringsKt.split(s, delimiters, ignoreCase, limit); }
    public static String substringBefore$default(String s, char delimiter, String missing, int mask, Object marker) { return kotlin.text.StringsKt.substringBefore(s, delimiter, (mask & 2) != 0 ? s : missing); }
}
