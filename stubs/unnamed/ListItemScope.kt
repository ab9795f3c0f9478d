// Stands in for androidx.compose.foundation.lazy.LazyItemScope under the readable name ListItemScope (SettingsScreenComposables): the real scope, wrapped.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.TypeIntrinsics

class ListItemScope(s: LazyItemScope) : ShrunkWrapper(s), SectionScope, ItemScope, LazyItemScope by s

/** A three-argument composable block whose first argument, when a real lazy item scope, is handed on as a [ListItemScope]. */
internal fun itemBlock(block: Any): Any =
    if (TypeIntrinsics.getFunctionArity(block) == 3) ItemBlock(block as Function3<Any?, Any?, Any?, Any?>) else block

private class ItemBlock(val f: Function3<Any?, Any?, Any?, Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, c: Any?) = f(if (a is LazyItemScope && a !is ShrunkWrapper) ListItemScope(a) else a, b, c)
    override fun equals(other: Any?) = other is ItemBlock && other.f == f
    override fun hashCode() = f.hashCode()
}
