/*
 * Action that stores its fixed text into state through setStringState.
 */
package unnamed

class SetStringAction(
    val text: String,
    val state: MutableStateHolder<String>,
) : Function0<Unit> {
    fun executeSetter() = setStringState(state, text)
    override fun invoke() = executeSetter()
}
