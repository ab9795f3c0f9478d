package unnamed

import com.renvolix.smth.TopicActions
import com.renvolix.smth.TopicScreenState

class SubmitAction(
    val item: TopicItem,
    val screenState: TopicScreenState,
    val actions: TopicActions,
    val scope: x85,
    val pendingSubmitState: MutableStateHolder<ValueTriple<TopicItem, Boolean, Boolean>>,
    val loadingFlag: MutableStateHolder<Boolean>,
    val stringState: MutableStateHolder<String>,
    val pendingFlag: MutableStateHolder<Boolean>,
    val copyFlag: MutableStateHolder<Boolean>,
    val menuState: MutableStateHolder<TopicItem?>,
) : Function0<Unit> {
    /**
     * Binds one item to submitPost. The item goes last there, after all the captured state.
     */
    fun triggerSubmit() = submitPost(screenState, actions, scope, pendingSubmitState, loadingFlag, stringState, pendingFlag, copyFlag, menuState, item)
    override fun invoke() = triggerSubmit()
}

/**
 * 回复 on a WEB topic row: unless the list is loading, the screen's editor opens as a reply (not an
 * edit, not a new topic) to [item], and the post menu closes.
 */
fun submitPost(
    screenState: TopicScreenState,
    actions: TopicActions,
    scope: x85,
    pendingSubmitState: MutableStateHolder<ValueTriple<TopicItem, Boolean, Boolean>>,
    loadingFlag: MutableStateHolder<Boolean>,
    stringState: MutableStateHolder<String>,
    pendingFlag: MutableStateHolder<Boolean>,
    copyFlag: MutableStateHolder<Boolean>,
    menuState: MutableStateHolder<TopicItem?>,
    item: TopicItem,
) {
    if (loadingFlag.value) return
    menuState.value = null
    copyFlag.value = false
    stringState.value = ""
    pendingSubmitState.value = Triple(item, false, false)
    pendingFlag.value = true
}
