package unnamed

private class ToastDismissJob(private val state: TextFieldState, private val flag: MutableStateHolder<Boolean>) {
    suspend fun run() {
        // The flag is checked once, before the wait, and not again after it.
        if (!flag.isFlagSet()) {
            Delays.await(::ignoreDelay)
            state.requestFocus()
        }
    }

    private companion object {
        private fun ignoreDelay(value: Long) = Unit
    }
}
