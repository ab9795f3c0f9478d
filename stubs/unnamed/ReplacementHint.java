// Stands in for kotlin.ReplaceWith under the readable name ReplacementHint.
package unnamed;

public @interface ReplacementHint {
    String expression();

    String[] imports();
}
