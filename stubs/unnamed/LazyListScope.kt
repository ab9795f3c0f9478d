// Stands in for androidx.compose.foundation.lazy.LazyListScope under the readable names AuthorRepliesSheetKt calls (itemDefault = item$default), handing on to the real scope.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope as RealLazyListScope

class LazyListScope(s: RealLazyListScope) : ShrunkWrapper(s), RealLazyListScope by s {
    companion object {
        @JvmStatic
        fun itemDefault(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) =
            itemReal(scope, if (mask and 1 != 0) null else key, if (mask and 2 != 0) null else contentType, content, mask, marker)

        /** item$default and its R8 letter B as AboutScreenKt/BoardManagersSheetKt call them, with a real composable lambda as content. */
        @JvmStatic
        @JvmName("item\$default")
        fun itemReal(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) =
            (scope.r as RealLazyListScope).item(key, contentType, if (content is c54) cl(content) else fn(content))

        @JvmStatic
        fun B(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) =
            itemReal(scope, key, contentType, content, mask, marker)

        /** A LazyColumn content block from Java (Function1<LazyListScope, Unit>) as the real one; equal when the block is. */
        @JvmStatic
        fun block(f: Function1<*, *>): (RealLazyListScope) -> Unit = Block(f as Function1<LazyListScope, Any?>)
    }

    private class Block(val f: Function1<LazyListScope, Any?>) : (RealLazyListScope) -> Unit {
        override fun invoke(s: RealLazyListScope) {
            f(LazyListScope(s))
        }
        override fun equals(other: Any?) = other is Block && other.f == f
        override fun hashCode() = f.hashCode()
    }
}
