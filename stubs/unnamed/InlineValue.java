// Stands in for kotlin.jvm.JvmInline under the readable name a decompiled value class uses.
package unnamed;

public @interface InlineValue {
}
