/*
 * Builds one list row per index: the element at that index is cast to TopicItem and passed to
 * TopicPostViews.ReplyCard with up to six action objects built from the constructor's state
 * holders. Three of them, the text setter, expandAction and quoteAction, are null unless the item
 * qualifies, while the click, submit and select actions are always built. Each action object is
 * recreated only when one of its inputs is flagged changed or composer.T() returns im4.a_4.a();
 * otherwise the earlier object is reused.
 */
package unnamed

import com.renvolix.smth.TopicActions
import com.renvolix.smth.TopicScreenState

class LazyItemComposer(
    val items: List<Any?>,
    val selectable: Boolean,
    val screenState: TopicScreenState,
    val expandedState: MutableStateHolder<Map<String, String>>,
    val scope: x85,
    val loader: TopicLoader,
    val listState: ListState,
    val replyState: MutableStateHolder<ScreenModel>,
    val selectedState: MutableStateHolder<ItemResults<TopicItem, TopicLoader.Entry>?>,
    val stringState: MutableStateHolder<String>,
    val targetItemState: MutableStateHolder<TopicItem?>,
    val actions: TopicActions,
    val pendingSubmitState: MutableStateHolder<ValueTriple<TopicItem, Boolean, Boolean>>,
    val loadingFlag: MutableStateHolder<Boolean>,
    val pendingFlag: MutableStateHolder<Boolean>,
    val copyFlag: MutableStateHolder<Boolean>,
    val menuState: MutableStateHolder<TopicItem?>,
    val onReplyClick: () -> Unit,
    val onReply: (TopicItem) -> Unit,
    val authorMenuState: MutableStateHolder<String>,
    val attachmentsState: MutableStateHolder<Set<String>>,
    val quoteState: MutableStateHolder<TopicItem?>,
) : Function4<spc, Int, im4, Int, Unit> {
    @z44
    fun composeItem(itemScope: spc, index: Int, composer: im4, flags: Int) {
        // Bit example: with flags 0, dirty gains 4 or 2 from composer.v0(itemScope) and 32 or 16
        // from composer.g(index), so both true gives 36. Bits already set in 6 or 0x30 keep those
        // parts of flags as passed.
        var dirty = if ((flags and 6) == 0) flags or (if (composer.v0(itemScope)) 4 else 2) else flags
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.g(index)) 32 else 16)
        }
        // dirty and 0x93 equals 146 only when bits 2, 16 and 128 are set and bit 1 is clear, as
        // with flags 146; then composer.z gets false as its first argument, and a false result
        // takes the else branch to composer.h0() with no row built.
        if (composer.z((dirty and 0x93) != 146, dirty and 1)) {
            if (vm4.H()) {
                vm4.Q(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Every element of items must be a TopicItem, or this cast throws ClassCastException.
            val item = items[index] as TopicItem
            composer.w0(-355305100)
            var text: String? = item.text
            // Null or blank text such as "  " becomes null, leaving setter null so no
            // SetStringAction is made.
            if (text == null || text.isBlank()) {
                text = null
            }
            val setter: (() -> Unit)?
            if (text == null) {
                composer.w0(-355236158)
                composer.o0()
                setter = null
            } else {
                composer.w0(-355236157)
                // changed joins both checks with or, not ||, so each composer.v0 call runs even
                // after an earlier one is true.
                val changed = composer.v0(authorMenuState) or composer.v0(text)
                var cached = composer.T()
                if (changed || cached === im4.a_4.a()) {
                    cached = SetStringAction(text, authorMenuState)
                    composer.G(cached)
                }
                setter = cached as () -> Unit
                composer.o0()
            }
            // enabled is false whenever isListLoading(loadingFlag) is true, and it is passed to
            // ReplyCard.
            val enabled = !isListLoading(loadingFlag)
            // Only a selectable list whose presentationKeys(expandedState) holds item.id gets
            // expandAction; the ItemBlockAction it holds then reads expandedState again for the
            // target post id.
            val expandAction: (() -> Unit)?
            if (selectable && presentationKeys(expandedState).containsKey(item.id)) {
                composer.w0(-355050591)
                val changed = composer.V(screenState) or composer.v0(expandedState) or composer.V(scope) or
                    composer.V(loader) or composer.V(listState) or composer.v0(replyState) or
                    composer.v0(selectedState) or composer.v0(stringState) or composer.V(item)
                var cached = composer.T()
                if (changed || cached === im4.a_4.a()) {
                    cached = ItemBlockAction(item, screenState, scope, expandedState, loader, listState, replyState, selectedState, stringState)
                    composer.G(cached)
                }
                expandAction = cached as () -> Unit
                composer.o0()
            } else {
                composer.w0(-355027187)
                composer.o0()
                expandAction = null
            }
            // quoteAction likewise needs selectable and item.id in
            // attachmentIds(attachmentsState); it hands item to setItemState with targetItemState.
            val quoteAction: (() -> Unit)?
            if (selectable && attachmentIds(attachmentsState).contains(item.id)) {
                composer.w0(-354947268)
                val changed = composer.v0(targetItemState) or composer.V(item)
                var cached = composer.T()
                if (changed || cached === im4.a_4.a()) {
                    cached = ItemNotifier(item, targetItemState)
                    composer.G(cached)
                }
                quoteAction = cached as () -> Unit
                composer.o0()
            } else {
                composer.w0(-354919059)
                composer.o0()
                quoteAction = null
            }
            val isPostLocationShown = screenState.isPostLocationShown()
            // subtitle is null when selectedItem(quoteState) gives null.
            val subtitle = selectedItem(quoteState)?.title
            val clickChanged = composer.V(actions) or composer.V(item)
            var clickCached = composer.T()
            if (clickChanged || clickCached === im4.a_4.a()) {
                clickCached = ClickAction(actions, item)
                composer.G(clickCached)
            }
            val clickAction = clickCached as () -> Unit
            // SubmitAction captures the same loadingFlag, and its submitPost returns early while
            // that flag's value is true.
            val submitChanged = composer.V(screenState) or composer.V(actions) or composer.v0(pendingSubmitState) or
                composer.v0(loadingFlag) or composer.V(scope) or composer.v0(stringState) or
                composer.v0(pendingFlag) or composer.v0(copyFlag) or composer.v0(menuState) or composer.V(item)
            var submitCached = composer.T()
            if (submitChanged || submitCached === im4.a_4.a()) {
                submitCached = SubmitAction(item, screenState, actions, scope, pendingSubmitState, loadingFlag, stringState, pendingFlag, copyFlag, menuState)
                composer.G(submitCached)
            }
            val submitAction = submitCached as () -> Unit
            val selectChanged = composer.v0(onReply) or composer.V(item)
            var selectCached = composer.T()
            if (selectChanged || selectCached === im4.a_4.a()) {
                selectCached = SelectItemAction(onReply, item)
                composer.G(selectCached)
            }
            TopicPostViews.ReplyCard(item, setter, expandAction, quoteAction, null, null, clickAction, false, isPostLocationShown, subtitle, submitAction, onReplyClick, enabled, selectCached as () -> Unit, composer, TopicItem.stability, 0, 176)
            composer.o0()
            if (vm4.H()) {
                vm4.P()
            }
        } else {
            composer.h0()
        }
    }

    override fun invoke(itemScope: spc, index: Int, composer: im4, flags: Int) {
        composeItem(itemScope, index, composer, flags)
    }
}
