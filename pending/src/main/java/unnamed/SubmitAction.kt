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
