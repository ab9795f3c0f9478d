/*
 * Mutable holder for one single-argument function; setContent replaces it, so later getContent
 * calls return the new function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentHolder {
    public static final int $stable = 8;
    public Function1 content;

    public ContentHolder(Function1 content) {
        this.content = content;
    }

    public final Function1 getContent() {
        return this.content;
    }

    public final void setContent( Function1 content) {
        this.content = content;
    }
}
