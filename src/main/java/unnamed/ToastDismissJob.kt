package unnamed

private class ToastDismissJob(private val state: TextFieldState, private val flag: MutableStateHolder<Boolean>) {
    suspend fun run() {
        // The flag is checked before the wait and again after it.
        if (!flag.isFlagSet()) {
            Delays.await(::ignoreDelay)
            if (!flag.isFlagSet()) state.requestFocus()
        }
    }

    private companion object {
        private fun ignoreDelay(value: Long) = Unit
    }
}
