// Stands in for kotlin.Deprecated under the readable name DeprecatedApi (a decompiled icon file's annotation).
package unnamed;

public @interface DeprecatedApi {
    String message();

    ReplacementHint replaceWith();
}
